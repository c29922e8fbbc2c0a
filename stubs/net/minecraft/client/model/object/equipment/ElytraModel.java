// Stand-in for Minecraft's elytra model.
package net.minecraft.client.model.object.equipment;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;

public class ElytraModel extends EntityModel<HumanoidRenderState> {

  /**
   * Ignores root, whereas the game's model reads its wing parts from it.
   */
  public ElytraModel(ModelPart root) {}
}
