// Stand-in for a Minecraft player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
  public final Set<MobEffects> effects = EnumSet.noneOf(MobEffects.class);
  public boolean onGround = true;
  public boolean passenger;
  public boolean inWater;
  public boolean inLava;
  public boolean sleeping;
  private final Abilities abilities = new Abilities();
  private final Inventory inventory = new Inventory();
  private ItemStack mainHand = ItemStack.EMPTY;

  public Player(Level level) {
    super(level);
  }

  public boolean onGround() {
    return onGround;
  }

  public boolean isPassenger() {
    return passenger;
  }

  public boolean isInWater() {
    return inWater;
  }

  public boolean isInLava() {
    return inLava;
  }

  public boolean isSleeping() {
    return sleeping;
  }

  public boolean hasEffect(MobEffects effect) {
    return effects.contains(effect);
  }

  public Abilities getAbilities() {
    return abilities;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public ItemStack getItemInHand(InteractionHand hand) {
    return mainHand;
  }

  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    mainHand = stack;
  }

  /**
   * Ignores both flags and just lists the stack, whereas the game spawns an item entity.
   */
  public void drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
    level().droppedItems.add(stack);
  }

  @Override
  public boolean canGlide() {
    ItemStack chest = getItemBySlot(EquipmentSlot.CHEST);
    return !onGround && !passenger && !hasEffect(MobEffects.LEVITATION) && chest.is(Items.ELYTRA)
        && chest.getMaxDamage() - chest.getDamageValue() > 1;
  }

  public boolean tryToStartFallFlying() {
    if (!fallFlying && !inWater && canGlide()) {
      fallFlying = true;
    }
    return fallFlying;
  }

  public static final class Abilities {
    public boolean flying;
  }

  public static final class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Appends without merging, up to 36 stacks, whereas the game's fixed 36-slot list merges equal
     * stacks.
     */
    public boolean add(ItemStack stack) {
      return items.size() < 36 && items.add(stack);
    }
  }
}
