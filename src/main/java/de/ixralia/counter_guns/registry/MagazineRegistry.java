/*
 * Lists magazine items in registration order, each numbered by its position, and looks them up by
 * ID, item or caliber.
 */
package de.ixralia.counter_guns.registry;

import de.ixralia.counter_guns.item.magazine.ItemMagazine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class MagazineRegistry {

    public static MagazineRegistry INSTANCE = new MagazineRegistry();

    public List<MagazineRegistryEntry> registry = new ArrayList<>();

    public void registerMagazine(ItemMagazine magazine) {
        // The ID equals the list index at insertion, so the first magazine is 0. Duplicates are
        // not rejected and get another index.
        registry.add(new MagazineRegistryEntry(magazine, registry.size()));
    }

    public List<MagazineRegistryEntry> findMagazines(float caliber) {
        List<MagazineRegistryEntry> list = new ArrayList<>();
        for (MagazineRegistryEntry entry : registry) {
            // Caliber is compared with float ==, so it must match bit for bit; the instanceof
            // check only excludes null magazines.
            if (entry.magazine instanceof ItemMagazine && entry.magazine.getCaliber() == caliber) {
                list.add(entry);
            }
        }
        return list;
    }

    public MagazineRegistryEntry getEntryByID(int ID) {
        for (MagazineRegistryEntry magazineRegistryEntry : registry) {
            if (magazineRegistryEntry.ID == ID) return magazineRegistryEntry;
        }
        return null;
    }

    public MagazineRegistryEntry getEntryForMagazine(Item mag) {
        // Compares by identity against any Item, so a non-magazine item just yields null.
        for (MagazineRegistryEntry entry : registry) {
            if (entry.magazine == mag) {
                return entry;
            }
        }
        return null;
    }

    public static class MagazineRegistryEntry {

        public ItemMagazine magazine;

        public final int ID;

        public MagazineRegistryEntry(ItemMagazine magazine, int ID) {
            this.magazine = magazine;
            this.ID = ID;
        }
    }

}
