// Stand-in for Minecraft's submit collector, recording models.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;

public class SubmitNodeCollector {
  public final List<Submitted> submitted = new ArrayList<>();

  /**
   * Ignores the order and returns itself, whereas the game batches submissions per order.
   */
  public SubmitNodeCollector order(int order) {
    return this;
  }

  public <S> void submitModel(EntityModel<S> model, S state, PoseStack poseStack, Identifier texture,
      int light, int overlay, int color) {
    submitted.add(new Submitted(model, poseStack.translation(), texture, light, overlay, color));
  }

  public record Submitted(EntityModel<?> model, float[] translation, Identifier texture,
      int light, int overlay, int color) {}
}
