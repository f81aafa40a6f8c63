// Stand-in for Minecraft 1.11.2's CreativeTabs (host API used by counter_guns); not the game's code.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** The icon's stack. */
    public abstract ItemStack func_78016_d();

    /** What the tab offers: each registered item of this tab adds its sub-items. */
    public void func_78018_a(List<ItemStack> list) {
        for (Item item : Item.REGISTRY.values())
            if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
    }

    @Override
    public String toString() {
        return "CreativeTabs{" + label + "}";
    }
}
