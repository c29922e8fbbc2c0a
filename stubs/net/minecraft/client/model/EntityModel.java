// Stand-in for Minecraft's entity model.
package net.minecraft.client.model;

public abstract class EntityModel<S> {
  public S posedFrom;

  public void setupAnim(S state) {
    posedFrom = state;
  }
}
