// Stand-in for Trinkets' trinket renderer.
package eu.pb4.trinkets.api.client;

import com.mojang.blaze3d.vertex.*;
import eu.pb4.trinkets.api.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.item.*;

public interface TrinketRenderer {

  void submit(ItemStack stack, TrinketSlotAccess slotReference,
      EntityModel<? extends LivingEntityRenderState> contextModel, PoseStack poseStack,
      SubmitNodeCollector submit, int light, LivingEntityRenderState state, float limbAngle,
      float limbDistance);

  /**
   * Ignores the model and state and just adds 0.25 to y, whereas Trinkets follows the body pose.
   */
  static void translateToChest(PoseStack poseStack, HumanoidModel<?> model, HumanoidRenderState state) {
    poseStack.translate(0F, 0.25F, 0F);
  }
}
