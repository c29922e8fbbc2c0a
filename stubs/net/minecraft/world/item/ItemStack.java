// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null);
  private final Item item;
  private int damage;

  public ItemStack(Item item) {
    this.item = item;
  }

  /**
   * Gives null for the empty stack, where the game gives the air item.
   */
  public Item getItem() {
    return item;
  }

  public boolean is(Item item) {
    return this.item == item;
  }

  public boolean isEmpty() {
    return item == null;
  }

  public ItemStack copy() {
    ItemStack copy = new ItemStack(item);
    copy.damage = damage;
    return copy;
  }

  public int getMaxDamage() {
    return item.maxDamage;
  }

  public int getDamageValue() {
    return damage;
  }

  public void setDamageValue(int damage) {
    this.damage = damage;
  }
}
