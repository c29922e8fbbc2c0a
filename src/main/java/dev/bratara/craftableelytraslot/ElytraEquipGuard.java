package dev.bratara.craftableelytraslot;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.util.Prediction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Keeps chest-armour and trinket elytra slots mutually exclusive.
 *
 * <p>When both slots end up holding an elytra, the one in the other slot is moved out: into the
 * player's main inventory, or dropped if it doesn't fit. The trinket slot is always read via a fresh
 * {@code get()} and written back through {@code set()}.</p>
 */
public final class ElytraEquipGuard {

  /** The trinket slot id this mod uses for the elytra slot. */
  public static final String SLOT_ID = "craftableelytraslot/elytra";

  /**
   * Static helpers only; never instantiated.
   */
  private ElytraEquipGuard() {}

  /**
   * If chest armour holds an elytra, any elytra held in the trinket slot is displaced: the trinket
   * slot is emptied and the elytra is returned to the player's main inventory (or dropped).
   */
  public static void evictTrinketElytraIfChestHasOne(LivingEntity entity) {
    if (entity == null) {
      return;
    }
    ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
    // Nothing moves unless the chest holds an elytra, so emptying the chest or wearing other
    // armour never touches the trinket slot.
    if (chest.isEmpty() || !chest.is(Items.ELYTRA)) {
      return;
    }

    TrinketAttachment attachment = TrinketsApi.getAttachment(entity);
    if (attachment == null) {
      return;
    }
    // Index 0 is the first and only slot read under this id; every other class uses the same one.
    TrinketSlotAccess slot = attachment.getSlotAccess(SLOT_ID, 0);
    if (slot == null) {
      return;
    }

    // Read fresh through get() each time, so the check sees the slot's current contents.
    ItemStack trinketElytra = slot.get();
    if (trinketElytra.isEmpty() || !trinketElytra.is(Items.ELYTRA)) {
      return;
    }

    ItemStack removed = trinketElytra.copy();
    // copy() first, then clear: the elytra is either returned or dropped.
    slot.set(ItemStack.EMPTY);
    returnOrDrop(entity, removed);
  }

  /**
   * The reverse pass: if the trinket slot holds an elytra while chest armour also holds one, the
   * chest slot is emptied and its elytra is returned to the player's main inventory (or dropped).
   */
  public static void evictChestElytraIfTrinketHasOne(LivingEntity entity) {
    if (entity == null) {
      return;
    }

    TrinketAttachment attachment = TrinketsApi.getAttachment(entity);
    if (attachment == null) {
      return;
    }

    TrinketSlotAccess slot = attachment.getSlotAccess(SLOT_ID, 0);
    if (slot == null) {
      return;
    }

    ItemStack trinketElytra = slot.get();
    if (trinketElytra.isEmpty() || !trinketElytra.is(Items.ELYTRA)) {
      return;
    }

    // Both slots must hold an elytra before anything moves; here the trinket side is checked
    // first, the reverse of the other pass.
    ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
    if (chest.isEmpty() || !chest.is(Items.ELYTRA)) {
      return;
    }

    ItemStack removed = chest.copy();
    // Setting EMPTY fails ChestEquipMixin's elytra check, so clearing the chest does not trigger
    // the other eviction.
    entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
    returnOrDrop(entity, removed);
  }

  /**
   * The stack is dropped only when the inventory's add reports it could not take it.
   */
  private static void returnOrDrop(LivingEntity entity, ItemStack stack) {
    if (entity instanceof Player player && !player.getInventory().add(stack)) {
      player.drop(stack, false, Prediction.SERVER_ONLY);
    }
  }
}
