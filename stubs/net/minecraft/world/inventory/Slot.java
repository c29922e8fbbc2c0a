// Stand-in for a Minecraft menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public abstract class Slot {

  public void set(ItemStack stack) {
    store(stack);
  }

  protected abstract void store(ItemStack stack);
}
