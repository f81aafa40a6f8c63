/*
 * Items built here set their name, stack limit and tab, then register themselves during
 * construction; the shorter constructors default to a stack of 64 and the mod's own tab.
 */
package de.ixralia.counter_guns.item;

import de.ixralia.counter_guns.CounterGuns;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BasicItem extends Item {

    protected static final String MODID = "counter_guns";

    public BasicItem(String name) {
        this(name, 64);
    }

    public BasicItem(String name, int maxStackSize) {
        this(name, maxStackSize, CounterGuns.cgtab);
    }

    public BasicItem(String name, int maxStackSize, CreativeTabs tab) {
        // Prefixed with MODID, unlike the bare registry name set below.
        this.func_77655_b(MODID + "_" + name);
        func_77637_a(tab);
        func_77625_d(maxStackSize);
        setRegistryName(name);
        GameRegistry.register(this);
    }
}
