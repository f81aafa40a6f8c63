/*
 * Keeps one entry per grenade item, numbers them in registration order, and looks them up by item
 * or by number.
 */
package de.ixralia.counter_guns.registry;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import de.ixralia.counter_guns.item.grenade.ItemGrenade;

public class GrenadeRegistry {

    public static GrenadeRegistry INSTANCE = new GrenadeRegistry();

    public BiMap<ItemGrenade, GrenadeRegistryEntry> registry = HashBiMap.create();

    public GrenadeRegistryEntry registerGrenade(ItemGrenade grenade) {
        // IDs start at 0 and follow the map size, so they stay distinct only if each grenade is
        // registered once; a repeat replaces its entry with a new, higher ID.
        GrenadeRegistryEntry entry = new GrenadeRegistryEntry(grenade, registry.size());
        registry.put(grenade, entry);
        return entry;
    }

    public GrenadeRegistryEntry getEntryForGrenade(ItemGrenade grenade) {
        return registry.get(grenade);
    }

    public GrenadeRegistryEntry getEntryByID(int ID) {
        // A linear scan that returns null when no entry has the ID.
        for (GrenadeRegistryEntry grenadeRegistryEntry : registry.values()) {
            if (grenadeRegistryEntry.ID == ID) return grenadeRegistryEntry;
        }
        return null;
    }

    public static class GrenadeRegistryEntry {

        public ItemGrenade grenade;

        public int ID;

        public GrenadeRegistryEntry(ItemGrenade grenade, int ID) {
            this.grenade = grenade;
            this.ID = ID;
        }
    }
}
