// Stand-in for Trinkets' renderers and render layer.
package eu.pb4.trinkets.api.client;

import com.mojang.blaze3d.vertex.*;
import eu.pb4.trinkets.api.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class TrinketRendererRegistry {
  private static final Map<Item, Function<EntityRendererProvider.Context, TrinketRenderer>> FACTORIES =
      new HashMap<>();

  public static void registerRenderer(Item item,
      Function<EntityRendererProvider.Context, TrinketRenderer> factory) {
    FACTORIES.put(item, factory);
  }

  public static void submitLayer(Player player, EntityModel<? extends LivingEntityRenderState> model,
      PoseStack poseStack, SubmitNodeCollector submit, int light, LivingEntityRenderState state) {
    for (TrinketSlotAccess slot : TrinketsApi.getAttachment(player).slots()) {
      if (FACTORIES.containsKey(slot.get().getItem())) {
        FACTORIES.get(slot.get().getItem()).apply(new EntityRendererProvider.Context())
            .submit(slot.get(), slot, model, poseStack, submit, light, state, 0F, 0F);
      }
    }
  }
}
