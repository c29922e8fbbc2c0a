// Stand-in for a living entity render state.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {}
