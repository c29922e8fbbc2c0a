// Stand-in for Trinkets, reading its data from the class path.
package eu.pb4.trinkets.api;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class TrinketsApi {
  private static final Map<String, TrinketPredicate> PREDICATES = new HashMap<>();
  private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

  public static void registerTrinketPredicate(Identifier id, TrinketPredicate predicate) {
    PREDICATES.put(id.toString(), predicate);
  }

  public static TrinketAttachment getAttachment(LivingEntity entity) {
    return ATTACHMENTS.computeIfAbsent(entity, TrinketsApi::loadSlots);
  }

  public static void hurtAndBreakItemStack(ItemStack stack, int amount, LivingEntity entity,
      TrinketSlotAccess slot) {
    stack.setDamageValue(stack.getDamageValue() + amount);
    if (stack.getDamageValue() >= stack.getMaxDamage()) {
      slot.set(ItemStack.EMPTY);
    }
  }

  /**
   * Reads the binding and slot files from the class path the first time an entity is seen;
   * Trinkets loads them from data packs.
   */
  private static TrinketAttachment loadSlots(LivingEntity entity) {
    TrinketAttachment attachment = new TrinketAttachment();
    try {
      for (File file : new File(ClassLoader.getSystemResource("data/trinkets/entities").toURI()).listFiles()) {
        JsonObject binding = read(file.toURI().toURL());
        if (!(entity instanceof Player)
            || !binding.getAsJsonArray("entities").contains(new JsonPrimitive("player"))) {
          continue;
        }
        for (JsonElement slot : binding.getAsJsonArray("slots")) {
          List<TrinketPredicate> validators = new ArrayList<>();
          for (JsonElement id : read(ClassLoader.getSystemResource(
              "data/trinkets/slots/" + slot.getAsString() + ".json")).getAsJsonArray("validator_predicates")) {
            validators.add(PREDICATES.get(id.getAsString()));
          }
          attachment.slots.put(slot.getAsString(), new TrinketSlotAccess(entity, validators));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return attachment.slots.isEmpty() ? null : attachment;
  }

  private static JsonObject read(URL url) throws Exception {
    try (Reader reader = new InputStreamReader(url.openStream())) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  public interface TrinketPredicate {
    boolean test(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity);
  }
}
