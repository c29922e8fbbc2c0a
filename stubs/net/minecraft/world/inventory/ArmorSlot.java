// Stand-in for Minecraft's armour slot of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ArmorSlot extends Slot {
  private final LivingEntity owner;
  private final EquipmentSlot slot;

  public ArmorSlot(LivingEntity owner, EquipmentSlot slot) {
    this.owner = owner;
    this.slot = slot;
  }

  @Override
  protected void store(ItemStack stack) {
    // Writes the stack straight into the owner's equipment, whereas Minecraft's Slot.set puts it
    // into the slot's container and then calls setChanged.
    owner.equipment.put(slot, stack);
  }
}
