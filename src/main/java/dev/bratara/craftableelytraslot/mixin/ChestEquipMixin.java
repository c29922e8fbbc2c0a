package dev.bratara.craftableelytraslot.mixin;

import dev.bratara.craftableelytraslot.ElytraEquipGuard;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When an elytra is put into the chest equipment slot, lets {@link ElytraEquipGuard} move any
 * elytra out of the trinket slot.
 */
@Mixin(LivingEntity.class)
public abstract class ChestEquipMixin {

  /**
   * At TAIL the chest already holds the new stack when the guard reads it back.
   */
  @Inject(method = "setItemSlot", at = @At("TAIL"))
  private void craftableelytraslot$evictTrinketElytra(
      EquipmentSlot equipmentSlot, ItemStack stack, CallbackInfo ci) {
    // Only an elytra going into the chest slot can cause an eviction, so emptying the chest never
    // does.
    if (equipmentSlot != EquipmentSlot.CHEST || !stack.is(Items.ELYTRA)) {
      return;
    }
    ElytraEquipGuard.evictTrinketElytraIfChestHasOne((LivingEntity) (Object) this);
  }
}
