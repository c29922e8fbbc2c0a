// Stand-in for Minecraft's model layers.
package net.minecraft.client.model.geom;

public enum ModelLayers { ELYTRA }
