// Stand-in for Minecraft's drop prediction.
package net.minecraft.util;

public enum Prediction { SERVER_ONLY }
