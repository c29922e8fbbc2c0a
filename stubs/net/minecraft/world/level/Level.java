// Stand-in for a Minecraft level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.item.*;

public class Level {
  public final List<ItemStack> droppedItems = new ArrayList<>();
  public long gameTime;
  private final boolean clientSide;

  public Level(boolean clientSide) {
    this.clientSide = clientSide;
  }

  public boolean isClientSide() {
    return clientSide;
  }

  /**
   * Only callers advance it, whereas the game ticks it itself.
   */
  public long getGameTime() {
    return gameTime;
  }
}
