// Stand-in for Minecraft 1.11.2's Items (host API used by counter_guns); not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** The vanilla items the mod uses, registered under their vanilla names. */
public class Items {
    public static final Item field_190931_a = Item.func_150898_a(Blocks.field_150350_a);
    public static final Item field_151045_i = reg("diamond", "diamond");
    public static final Item field_151042_j = reg("iron_ingot", "ingotIron");
    public static final Item field_151016_H = reg("gunpowder", "sulphur");
    public static final Item field_151137_ax = reg("redstone", "redstone");
    public static final Item field_151073_bk = reg("ghast_tear", "ghastTear");
    public static final Item field_151128_bU = reg("quartz", "netherquartz");

    private static Item reg(String name, String unlocalized) {
        Item item = new Item().setRegistryName(new ResourceLocation(name)).func_77655_b(unlocalized);
        Item.register(item);
        return item;
    }
}
