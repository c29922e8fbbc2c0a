package dev.bratara.craftableelytraslot.mixin;

import dev.bratara.craftableelytraslot.ElytraEquipGuard;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerGlideMixin {

  /**
   * Only acts when vanilla said no: then gliding is allowed if the player is airborne and free to
   * glide and the trinket slot holds a usable elytra.
   */
  @Inject(method = "canGlide", at = @At("RETURN"), cancellable = true)
  private void craftableelytraslot$canGlideFromTrinketSlot(CallbackInfoReturnable<Boolean> cir) {
    // If vanilla already allows gliding, its answer stands.
    if (cir.getReturnValueZ()) {
      return;
    }

    Player player = (Player) (Object) this;
    // These checks repeat the player's own gliding conditions, so the trinket elytra allows no
    // gliding that vanilla would forbid.
    if (player.onGround()) {
      return;
    }
    if (player.isPassenger()) {
      return;
    }
    if (player.isInWater() || player.isInLava()) {
      return;
    }
    if (player.isSleeping()) {
      return;
    }
    if (player.hasEffect(MobEffects.LEVITATION)) {
      return;
    }
    if (player.getAbilities().flying) {
      return;
    }

    // Any missing attachment, slot or elytra leaves vanilla's false in place.
    TrinketAttachment attachment = TrinketsApi.getAttachment(player);
    if (attachment == null) {
      return;
    }
    TrinketSlotAccess slot = attachment.getSlotAccess(ElytraEquipGuard.SLOT_ID, 0);
    if (slot == null) {
      return;
    }
    ItemStack stack = slot.get();
    if (stack.isEmpty() || !stack.is(Items.ELYTRA)) {
      return;
    }

    // An elytra with one durability left or less does not allow gliding.
    if (stack.getMaxDamage() - stack.getDamageValue() <= 1) {
      return;
    }

    // The only place this mixin can turn a refusal into permission.
    cir.setReturnValue(true);
  }
}
