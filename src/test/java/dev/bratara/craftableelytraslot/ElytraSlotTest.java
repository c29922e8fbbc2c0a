/*
 * Exercises the mod's elytra trinket slot against the stubbed game and Trinkets classes, with a
 * fresh test instance per test. Each instance builds a server-side level, an airborne player, that
 * player's elytra slot from TrinketsApi, a stick stack and a render collector. Each field uses the
 * one declared before it, so their order matters. Helpers right-click through the combined
 * use-item event, advance game time and player ticks together, and check that a displaced elytra
 * reached the inventory rather than the ground. Tests cover callback and renderer registration,
 * right-click equipping, slot validation, glide conditions, durability cost, chest and slot
 * exchange, and wing rendering.
 */
package dev.bratara.craftableelytraslot;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import dev.bratara.craftableelytraslot.client.*;
import eu.pb4.trinkets.api.*;
import eu.pb4.trinkets.api.callback.*;
import eu.pb4.trinkets.api.client.*;
import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

// The stand-in loader's agent has already applied the mixins and started the mod.
class ElytraSlotTest {
  private final Level level = new Level(false);
  private final Player player = airborne();
  private final TrinketSlotAccess slot = slot(player);
  /**
   * An item with no durability that the slot must refuse; the same stick object is reused as
   * inventory filler and as a non-elytra chest item.
   */
  private final ItemStack stick = new ItemStack(new Item(0));
  private final SubmitNodeCollector frame = new SubmitNodeCollector();

  private Player airborne() {
    Player airborne = new Player(level);
    // A new Player starts on the ground, and canGlide refuses any player that is, so the flag is
    // cleared up front.
    airborne.onGround = false;
    return airborne;
  }

  private static TrinketSlotAccess slot(Player player) {
    // getAttachment caches one attachment per player, so repeated calls reach the same slot; it is
    // static so the refusal lambdas can look up another player's slot.
    return TrinketsApi.getAttachment(player).getSlotAccess(ElytraEquipGuard.SLOT_ID, 0);
  }

  private static ItemStack elytra() {
    // A new stack on each call, each with its own damage counter, of an item whose maximum damage
    // is 432.
    return new ItemStack(Items.ELYTRA);
  }

  private Object rightClick(Level level, ItemStack stack) {
    player.setItemInHand(MAIN_HAND, stack);
    // The invoker gives the first non-PASS result among the registered listeners, or PASS when
    // every listener passes.
    return UseItemCallback.EVENT.invoker().interact(player, level, MAIN_HAND);
  }

  private boolean inInventory(ItemStack emptied) {
    // Looks only at inventory index 0, so callers must start from an empty inventory; any entry in
    // the dropped list means the elytra fell to the ground instead.
    return emptied.isEmpty() && player.getInventory().items.get(0).is(Items.ELYTRA)
        && level.droppedItems.isEmpty();
  }

  private void tick(int ticks) {
    for (int tick = 0; tick < ticks; tick++) {
      // Game time rises before the player tick so slot callbacks see the new time; the tick first
      // ends a glide that canGlide no longer allows, then ticks each trinket slot.
      level.gameTime++;
      player.tick();
    }
  }

  @Test
  void startRegistersTheElytraCallback() {
    // An identity check: the registered callback must be that shared instance, not merely an equal
    // object.
    assertSame(ElytraTrinketBehavior.INSTANCE, TrinketCallback.CALLBACKS.get(Items.ELYTRA));
  }

  @Test
  void clientStartRegistersTheWings() {
    slot.set(elytra());
    TrinketRendererRegistry.submitLayer(player, new HumanoidModel<>(), new PoseStack(), frame, 0,
        new HumanoidRenderState());
    // The layer submits only for slots whose item has a registered renderer factory, so exactly
    // one submission shows the client entrypoint registered the elytra's renderer.
    assertEquals(1, frame.submitted.size());
  }

  @Test
  void rightClickFillsOnlyAnEmptySlotOnTheServer() {
    assertEquals(PASS, rightClick(level, stick));
    // A client-side level expects plain SUCCESS, while the server case further down expects
    // SUCCESS_SERVER and also checks that the stack moved.
    assertEquals(SUCCESS, rightClick(new Level(true), elytra()));
    player.setItemSlot(CHEST, elytra());
    // An elytra already worn on the chest must leave the slot untouched.
    assertEquals(PASS, rightClick(level, elytra()));
    player.setItemSlot(CHEST, ItemStack.EMPTY);
    assertEquals(SUCCESS_SERVER, rightClick(level, elytra()));
    assertTrue(slot.get().is(Items.ELYTRA) && player.getItemInHand(MAIN_HAND).isEmpty());
    // The slot now holds an elytra, so a second one must pass.
    assertEquals(PASS, rightClick(level, elytra()));
  }

  @Test
  void theSlotRefusesOtherItems() {
    // set runs the slot's validator predicates and returns false before storing anything.
    assertFalse(slot.set(stick));
  }

  @Test
  void glidingFromTheSlotKeepsThePlayersConditions() {
    slot.set(elytra());
    // 432 minus 430 leaves 2 points, and canGlide needs more than 1 left, so 430 is the most
    // damage that still allows gliding; 431 in the list below is the first that refuses.
    slot.get().setDamageValue(430);
    // The chest is empty and Player.canGlide itself checks only the chest, so a successful start
    // has to come through the slot.
    assertTrue(player.tryToStartFallFlying());
    for (Consumer<Player> refusal : List.<Consumer<Player>>of(p -> p.onGround = true,
        p -> p.passenger = true, p -> p.inWater = true, p -> p.inLava = true, p -> p.sleeping = true,
        p -> p.effects.add(MobEffects.LEVITATION), p -> p.getAbilities().flying = true,
        p -> slot(p).get().setDamageValue(431))) {
      // Each case gets a fresh player with an undamaged elytra, so only the one condition applied
      // next can cause the refusal.
      Player glider = airborne();
      slot(glider).set(elytra());
      refusal.accept(glider);
      assertFalse(glider.canGlide());
    }
  }

  @Test
  void glidingCostsADurabilityPointASecondUntilTheLast() {
    slot.set(elytra());
    // The same object the slot holds, so damage applied through the slot shows up here.
    ItemStack elytra = slot.get();
    // Forty ticks before take-off; with only 2 points after the 40 glide ticks that follow, ticks
    // spent before fall flying starts must cost nothing.
    tick(40);
    player.tryToStartFallFlying();
    tick(40);
    // Game time runs 41 to 80 while gliding, and 40 ticks at one point per 20 ticks gives 2.
    assertEquals(2, elytra.getDamageValue());
    elytra.setDamageValue(430);
    // At 431 one point is left and canGlide fails, but LivingEntity.tick ends a glide only at the
    // start of a tick, so one tick beyond the 20 lets it see that damage.
    tick(21);
    // The damage stops one short of the 432 maximum instead of breaking the elytra.
    assertEquals(431, elytra.getDamageValue());
    assertFalse(player.isFallFlying());
  }

  @Test
  void equippingTheSlotReturnsOrDropsTheChestElytra() {
    player.setItemSlot(CHEST, elytra());
    slot.set(elytra());
    // The slot's new elytra pushed the chest elytra into the empty inventory.
    assertTrue(inInventory(player.getItemBySlot(CHEST)));
    // Inventory.add refuses once 36 stacks are held, so this fills the 35 entries after the elytra
    // with the one stick.
    while (player.getInventory().add(stick)) {}
    // Put straight into the map, bypassing setItemSlot, which the next test expects to send the
    // slot's current elytra back to the inventory.
    player.equipment.put(CHEST, elytra());
    slot.set(elytra());
    // With no room left, the chest elytra goes through Player.drop into the level's dropped list.
    assertTrue(level.droppedItems.get(0).is(Items.ELYTRA));
  }

  @Test
  void aChestElytraReturnsTheSlotsElytra() {
    slot.set(elytra());
    // A non-elytra chest item must leave the slot alone.
    player.setItemSlot(CHEST, stick);
    assertFalse(slot.get().isEmpty());
    player.setItemSlot(CHEST, elytra());
    assertTrue(inInventory(slot.get()));
  }

  @Test
  void aMenusChestSlotReturnsTheSlotsElytra() {
    slot.set(elytra());
    // ArmorSlot writes the equipment map directly rather than calling setItemSlot, so this covers
    // a path the previous test does not.
    new ArmorSlot(player, CHEST).set(stick);
    assertFalse(slot.get().isEmpty());
    new ArmorSlot(player, CHEST).set(elytra());
    assertTrue(inInventory(slot.get()));
  }

  @Test
  void wingsAreSubmittedAtTheChestOfHumanoidsOnly() {
    ElytraWingsRenderer wings = new ElytraWingsRenderer(new EntityRendererProvider.Context());
    PoseStack poseStack = new PoseStack();
    HumanoidRenderState state = new HumanoidRenderState();
    // The light value 7 should pass straight through, and a humanoid state is the only kind the
    // wings should accept.
    wings.submit(stick, slot, new HumanoidModel<>(), poseStack, frame, 7, state, 0F, 0F);
    // A plain living-entity state must submit nothing, keeping the list at one entry.
    wings.submit(stick, slot, new HumanoidModel<>(), poseStack, frame, 7,
        new LivingEntityRenderState(), 0F, 0F);
    SubmitNodeCollector.Submitted model = frame.submitted.get(0);
    // Expected, in order: one submission, a model posed from the humanoid state, the elytra
    // texture, the given light, OverlayTexture.NO_OVERLAY (10 << 16 = 655360) and color -1.
    assertEquals(List.of(1, state, "minecraft:textures/entity/equipment/wings/elytra.png", 7, 655360, -1),
        List.of(frame.submitted.size(), model.model().posedFrom, model.texture().toString(),
            model.light(), model.overlay(), model.color()));
    // The collector copies the translation at submit time, so a nonzero y shows the chest
    // translation was applied before the model was submitted.
    assertNotEquals(0F, model.translation()[1]);
    // Depth 1 means every pushPose was matched by a popPose.
    assertEquals(1, poseStack.depth());
  }
}
