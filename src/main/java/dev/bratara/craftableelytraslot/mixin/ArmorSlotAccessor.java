/*
 * SlotSetMixin casts an ArmorSlot to this interface so it can check for the chest slot and pass
 * the owner to ElytraEquipGuard.
 */
package dev.bratara.craftableelytraslot.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ArmorSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the owner and equipment slot of an {@code ArmorSlot}. */
@Mixin(ArmorSlot.class)
public interface ArmorSlotAccessor {

  @Accessor("owner")
  LivingEntity craftableelytraslot$getOwner();

  @Accessor("slot")
  EquipmentSlot craftableelytraslot$getEquipmentSlot();
}
