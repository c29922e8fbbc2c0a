/*
 * On client start, registers the ElytraWingsRenderer constructor as the renderer factory for
 * elytra items worn in a trinket slot.
 */
package dev.bratara.craftableelytraslot.client;

import eu.pb4.trinkets.api.client.TrinketRendererRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.world.item.Items;

public final class ElytraSlotClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        TrinketRendererRegistry.registerRenderer(Items.ELYTRA, ElytraWingsRenderer::new);
    }
}
