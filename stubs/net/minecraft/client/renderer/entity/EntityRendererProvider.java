// Stand-in for Minecraft's renderer context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;

public interface EntityRendererProvider {

  final class Context {

    /**
     * Bakes no geometry, unlike the game.
     */
    public ModelPart bakeLayer(ModelLayers layer) {
      return new ModelPart(layer);
    }
  }
}
