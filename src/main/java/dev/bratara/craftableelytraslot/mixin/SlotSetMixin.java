package dev.bratara.craftableelytraslot.mixin;

import dev.bratara.craftableelytraslot.ElytraEquipGuard;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ArmorSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After a chest armour slot in a menu is set, lets {@link ElytraEquipGuard} move an elytra out of
 * the trinket slot if the chest now holds one.
 */
@Mixin(Slot.class)
public abstract class SlotSetMixin {

  /**
   * Runs after every menu slot set; the guard reads the chest itself, so the incoming stack is not
   * checked.
   */
  @Inject(method = "set", at = @At("TAIL"))
  private void craftableelytraslot$evictTrinketElytra(ItemStack stack, CallbackInfo ci) {
    // Only armour slots matter here.
    if (!((Object) this instanceof ArmorSlot armorSlot)) {
      return;
    }
    // The cast works because ArmorSlotAccessor is mixed into ArmorSlot.
    ArmorSlotAccessor accessor = (ArmorSlotAccessor) armorSlot;
    if (accessor.craftableelytraslot$getEquipmentSlot() != EquipmentSlot.CHEST) {
      return;
    }
    // The owner is the entity whose chest slot this menu slot shows.
    ElytraEquipGuard.evictTrinketElytraIfChestHasOne(accessor.craftableelytraslot$getOwner());
  }
}
