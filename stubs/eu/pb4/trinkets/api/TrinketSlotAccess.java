// Stand-in for Trinkets' access to one slot.
package eu.pb4.trinkets.api;

import eu.pb4.trinkets.api.callback.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class TrinketSlotAccess {
  private final LivingEntity entity;
  private final List<TrinketsApi.TrinketPredicate> validators;
  private ItemStack stack = ItemStack.EMPTY;

  TrinketSlotAccess(LivingEntity entity, List<TrinketsApi.TrinketPredicate> validators) {
    this.entity = entity;
    this.validators = validators;
  }

  public ItemStack get() {
    return stack;
  }

  public boolean set(ItemStack stack) {
    if (!stack.isEmpty() && !validators.stream().allMatch(valid -> valid.test(stack, this, entity))) {
      return false;
    }
    this.stack = stack;
    callback().ifPresent(callback -> callback.onEquip(stack, this, entity));
    return true;
  }

  public void tick() {
    callback().ifPresent(callback -> callback.tick(stack, this, entity));
  }

  private Optional<TrinketCallback> callback() {
    return Optional.ofNullable(TrinketCallback.CALLBACKS.get(stack.getItem()));
  }
}
