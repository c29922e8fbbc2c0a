// Stand-in for Trinkets' slots of an entity.
package eu.pb4.trinkets.api;

import java.util.*;

public final class TrinketAttachment {
  final Map<String, TrinketSlotAccess> slots = new LinkedHashMap<>();

  public TrinketSlotAccess getSlotAccess(String id, int index) {
    return index == 0 ? slots.get(id) : null;
  }

  public Collection<TrinketSlotAccess> slots() {
    return slots.values();
  }
}
