// Stand-in for the game's main: one session's host part.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.*;
import eu.pb4.trinkets.api.*;
import eu.pb4.trinkets.api.client.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Main {

  /**
   * Ignores its arguments and runs a scripted right-click, glide, render and re-equip session,
   * printing each result, whereas the game's main parses arguments and launches the client.
   */
  public static void main(String[] arguments) {
    Level level = new Level(false);
    Player player = new Player(level);
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ELYTRA));
    Object result = UseItemCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND);
    TrinketSlotAccess slot = TrinketsApi.getAttachment(player).getSlotAccess("craftableelytraslot/elytra", 0);
    System.out.println("Right-click an elytra: " + result + ", slot has it " + slot.get().is(Items.ELYTRA)
        + ", hand empty " + player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
    player.onGround = false;
    System.out.println("Step off the ground and glide: " + player.tryToStartFallFlying());
    while (level.gameTime < 40) {
      level.gameTime++;
      player.tick();
    }
    System.out.println("40 ticks of gliding: elytra damage " + slot.get().getDamageValue());
    SubmitNodeCollector frame = new SubmitNodeCollector();
    TrinketRendererRegistry.submitLayer(player, new HumanoidModel<>(), new PoseStack(), frame, 0,
        new HumanoidRenderState());
    System.out.println("Render one frame: " + frame.submitted.get(0).texture());
    player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
    System.out.println("Elytra on the chest: slot empty " + slot.get().isEmpty() + ", inventory "
        + player.getInventory().items.size());
  }
}
