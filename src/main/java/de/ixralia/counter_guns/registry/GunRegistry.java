/*
 * Numbers each gun item in registration order with a display name, and finds entries by item,
 * exact class, ID or gun type.
 */
package de.ixralia.counter_guns.registry;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.ItemGun;

import java.util.ArrayList;
import java.util.List;

public class GunRegistry {

    public static GunRegistry INSTANCE = new GunRegistry();

    public BiMap<ItemGun, GunRegistryEntry> registry = HashBiMap.create();

    public void addEntry(ItemGun gun, String name) {
        // The ID is the entry count before adding, giving 0, 1, 2 in registration order.
        registry.put(gun, new GunRegistryEntry(gun, name, registry.values().size()));
    }

    public List<GunRegistryEntry> getWeaponsByEnums(EnumGun... enums) {
        List<GunRegistryEntry> list = new ArrayList<>();
        // Results are concatenated per enum, so passing the same type twice lists its guns twice.
        for (EnumGun anEnum : enums) {
            list.addAll(getWeaponsByEnum(anEnum));
        }
        return list;
    }

    public List<GunRegistryEntry> getWeaponsByEnum(EnumGun gunType) {
        List<GunRegistryEntry> list = new ArrayList<>();
        // Iteration follows the hash order of the map, not registration or ID order.
        for (ItemGun itemGun : registry.keySet()) {
            if (itemGun.getGunType() == gunType) list.add(getEntryForGun(itemGun));
        }
        return list;
    }

    public GunRegistryEntry getEntryByClass(Class<? extends ItemGun> c) {
        for (GunRegistryEntry gunRegistryEntry : registry.values()) {
            // This is an exact class match, so a subclass of c is not returned. If two guns share
            // a class, the first match in hash order wins.
            if (gunRegistryEntry.gun.getClass() == c) {
                return gunRegistryEntry;
            }
        }
        return null;
    }

    public GunRegistryEntry getEntryForGun(ItemGun gun) {
        // Compares by identity and returns null for an unregistered gun.
        for (GunRegistryEntry entry : registry.values()) {
            if (entry.gun == gun) {
                return entry;
            }
        }
        return null;
    }

    public GunRegistryEntry getEntryByID(int ID) {
        for (GunRegistryEntry gunRegistryEntry : registry.values()) {
            if (gunRegistryEntry.ID == ID) return gunRegistryEntry;
        }
        return null;
    }

    public static class GunRegistryEntry {

        public ItemGun gun;

        public String name;

        public final int ID;

        public GunRegistryEntry(ItemGun gun, String name, int ID) {
            this.gun = gun;
            this.name = name;
            this.ID = ID;
        }
    }

}
