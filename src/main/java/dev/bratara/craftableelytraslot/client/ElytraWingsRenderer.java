/*
 * Draws the vanilla elytra wings on humanoid entities wearing an elytra in a trinket slot. The
 * model is baked once per renderer from the vanilla elytra layer. Each submit moves the pose to
 * the chest, poses the wings from this frame's humanoid render state, and queues the model with
 * the wings texture.
 */
package dev.bratara.craftableelytraslot.client;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRenderer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.equipment.ElytraModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class ElytraWingsRenderer implements TrinketRenderer {

    /**
     * The vanilla wings texture gives the trinket elytra the same look as one worn as chest
     * armour.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("minecraft", "textures/entity/equipment/wings/elytra.png");

    private final ElytraModel model;

    public ElytraWingsRenderer(EntityRendererProvider.Context context) {
        this.model = new ElytraModel(context.bakeLayer(ModelLayers.ELYTRA));
    }

    @Override
    public void submit(ItemStack stack, TrinketSlotAccess slotReference,
                       EntityModel<? extends LivingEntityRenderState> contextModel,
                       PoseStack poseStack, SubmitNodeCollector submit, int light,
                       LivingEntityRenderState state, float limbAngle, float limbDistance) {
        // Non-humanoid models or states draw nothing.
        if (!(contextModel instanceof HumanoidModel<?> humanoidModel)
                || !(state instanceof HumanoidRenderState humanoidState)) {
            return;
        }

        // Push and pop bracket the chest translation so it does not shift anything the caller
        // draws afterwards.
        poseStack.pushPose();
        TrinketRenderer.translateToChest(poseStack, humanoidModel, humanoidState);
        this.model.setupAnim(humanoidState);
        submit.order(0).submitModel(this.model, humanoidState, poseStack, TEXTURE, light, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
    }
}
