package dev.bratara.craftableelytraslot;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Behaviour for an elytra sitting in the elytra trinket slot: take durability damage while gliding,
 * and evict a chest-armour elytra when one is equipped at the same time.
 *
 * <p>Eligibility to glide lives in {@link dev.bratara.craftableelytraslot.mixin.PlayerGlideMixin}.</p>
 */
public final class ElytraTrinketBehavior implements TrinketCallback {

    public static final ElytraTrinketBehavior INSTANCE = new ElytraTrinketBehavior();

    private ElytraTrinketBehavior() {}

    @Override
    public void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // Only one elytra may be worn: a chest-armour elytra is moved out.
        ElytraEquipGuard.evictChestElytraIfTrinketHasOne(entity);
    }

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        // Durability is only spent while gliding.
        if (!entity.isFallFlying()) {
            return;
        }
        // One point of durability per second of gliding.
        if (entity.level().getGameTime() % 20L == 0L) {
            // Timed by world game time, not by glide start, so the first point can go less than a
            // second after takeoff.
            TrinketsApi.hurtAndBreakItemStack(stack, 1, entity, slot);
        }
    }
}
