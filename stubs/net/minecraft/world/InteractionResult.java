// Stand-in for Minecraft's results.
package net.minecraft.world;

public enum InteractionResult { PASS, SUCCESS, SUCCESS_SERVER }
