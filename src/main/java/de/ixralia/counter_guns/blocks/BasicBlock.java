/*
 * Base block that configures itself from a name, material, creative tab and hardness, then
 * registers itself and an ItemBlock for it with GameRegistry under one shared registry name.
 */
package de.ixralia.counter_guns.blocks;

import de.ixralia.counter_guns.CounterGuns;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BasicBlock extends Block {

    protected static final String MODID = "counter_guns";

    /**
     * Falls back to the mod's own tab, CounterGuns.cgtab, when no tab is given.
     */
    public BasicBlock(String name, Material material, float hardness) {
        this(name, material, CounterGuns.cgtab, hardness);
    }

    public BasicBlock(String name, Material materialIn, CreativeTabs tab, float hardness) {
        super(materialIn);

        func_149647_a(tab);
        // This value is prefixed with MODID, so a name of gun_table gives counter_guns_gun_table,
        // while the registry name set below stays unprefixed.
        func_149663_c(MODID + "_" + name);
        func_149711_c(hardness);
        setRegistryName(name);

        // setRegistryName must already have run, since the ItemBlock below is registered under
        // this block's registry name.
        GameRegistry.register(this);

        GameRegistry.register(new ItemBlock(this), this.getRegistryName());
    }
}
