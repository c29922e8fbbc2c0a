/*
 * Sets the mod up at start. It gives elytra items ElytraTrinketBehavior, registers a trinket
 * predicate that accepts a stack only when it is an elytra, and adds a right-click handler for
 * elytra. The handler runs on both sides. The client only reports success. The server moves the
 * held elytra into the trinket elytra slot when that slot is empty and chest armour holds no
 * elytra; otherwise it passes, so vanilla use goes ahead.
 */
package dev.bratara.craftableelytraslot;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ElytraSlotMod implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("craftableelytraslot");

    public static final Identifier IS_ELYTRA_PREDICATE =
            Identifier.fromNamespaceAndPath("craftableelytraslot", "is_elytra");

    @Override
    public void onInitialize() {
        TrinketCallback.setCallback(Items.ELYTRA, ElytraTrinketBehavior.INSTANCE);
        TrinketsApi.registerTrinketPredicate(IS_ELYTRA_PREDICATE,
                (stack, slot, entity) -> stack.is(Items.ELYTRA));

        // Right-clicking an elytra puts it into the empty trinket elytra slot, unless chest armour
        // already holds an elytra. Other items are left to vanilla handling.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.is(Items.ELYTRA)) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            if (player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA)) {
                return InteractionResult.PASS;
            }
            TrinketAttachment attachment = TrinketsApi.getAttachment(player);
            if (attachment == null) {
                return InteractionResult.PASS;
            }
            TrinketSlotAccess slot = attachment.getSlotAccess(ElytraEquipGuard.SLOT_ID, 0);
            // An occupied slot is left alone, so a right-click never swaps out an elytra already
            // worn in the trinket slot.
            if (slot == null || !slot.get().isEmpty()) {
                return InteractionResult.PASS;
            }

            // The slot was just checked empty, so previous is an empty stack and a successful set
            // leaves the hand empty. If set refuses the copy, nothing has changed yet and vanilla
            // handling continues.
            ItemStack previous = slot.get().copy();
            if (!slot.set(stack.copy())) {
                return InteractionResult.PASS;
            }
            player.setItemInHand(hand, previous);
            return InteractionResult.SUCCESS_SERVER;
        });

        LOGGER.info("Elytra Slot initialized");
    }
}
