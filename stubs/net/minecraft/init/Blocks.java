// Stand-in for Minecraft 1.11.2's Blocks (host API used by counter_guns); not the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

/** The vanilla blocks the mod and the host use, registered under their vanilla names (each but fire with its ItemBlock). */
public class Blocks {
    public static final Block field_150350_a = reg("air", "air", new BlockAir(), true);
    public static final Block field_150348_b = reg("stone", "stone", new Block(Material.field_151576_e), true);
    public static final Block field_150364_r = reg("log", "log", new Block(Material.field_151575_d), true);
    public static final Block field_150359_w = reg("glass", "glass", new Block(Material.field_151592_s), true);
    public static final Block field_150339_S = reg("iron_block", "blockIron", new Block(Material.field_151573_f), true);
    public static final Block field_150335_W = reg("tnt", "tnt", new Block(Material.field_151590_u), true);
    public static final Block field_150480_ab = reg("fire", "fire", new BlockFire(), false);
    public static final Block field_150462_ai = reg("crafting_table", "workbench", new Block(Material.field_151575_d), true);

    private static Block reg(String name, String unlocalized, Block block, boolean withItem) {
        ResourceLocation id = new ResourceLocation(name);
        Block.register(block.setRegistryName(id).func_149663_c(unlocalized));
        if (withItem) Item.register(new ItemBlock(block).setRegistryName(id));
        return block;
    }
}
