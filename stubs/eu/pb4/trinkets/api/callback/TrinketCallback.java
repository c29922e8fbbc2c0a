// Stand-in for Trinkets' per-item callback.
package eu.pb4.trinkets.api.callback;

import eu.pb4.trinkets.api.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface TrinketCallback {
  Map<Item, TrinketCallback> CALLBACKS = new HashMap<>();

  static void setCallback(Item item, TrinketCallback callback) {
    CALLBACKS.put(item, callback);
  }

  void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity);

  void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity);
}
