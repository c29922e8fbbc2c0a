// Stand-in for Fabric API's use-item event.
package net.fabricmc.fabric.api.event.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public interface UseItemCallback {
  Event EVENT = new Event();

  InteractionResult interact(Player player, Level level, InteractionHand hand);

  final class Event {
    private final List<UseItemCallback> listeners = new ArrayList<>();

    public void register(UseItemCallback listener) {
      listeners.add(listener);
    }

    public UseItemCallback invoker() {
      return (player, level, hand) -> listeners.stream()
          .map(listener -> listener.interact(player, level, hand))
          .filter(result -> result != InteractionResult.PASS)
          .findFirst()
          .orElse(InteractionResult.PASS);
    }
  }
}
