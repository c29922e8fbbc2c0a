// Stand-in for Minecraft's humanoid model.
package net.minecraft.client.model;

public class HumanoidModel<S> extends EntityModel<S> {}
