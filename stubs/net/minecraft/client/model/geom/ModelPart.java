// Stand-in for a baked model part.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayers layer) {}
