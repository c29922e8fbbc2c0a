// Stand-in for a Minecraft living entity.
package net.minecraft.world.entity;

import eu.pb4.trinkets.api.*;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity {
  public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  protected boolean fallFlying;
  private final Level level;

  protected LivingEntity(Level level) {
    this.level = level;
  }

  public Level level() {
    return level;
  }

  public ItemStack getItemBySlot(EquipmentSlot slot) {
    return equipment.getOrDefault(slot, ItemStack.EMPTY);
  }

  public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
    equipment.put(slot, stack);
  }

  public boolean isFallFlying() {
    return fallFlying;
  }

  public abstract boolean canGlide();

  /**
   * Only ends disallowed gliding and ticks trinket slots, whereas the game's tick runs full entity
   * updates.
   */
  public void tick() {
    if (fallFlying && !canGlide()) {
      fallFlying = false;
    }
    TrinketsApi.getAttachment(this).slots().forEach(TrinketSlotAccess::tick);
  }
}
