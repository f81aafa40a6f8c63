// Stand-in for Minecraft 1.11.2's Block (host API used by counter_guns); not the game's code.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    /** Registered blocks by registry name (vanilla ones from Blocks, the rest through GameRegistry). */
    public static final Map<ResourceLocation, Block> REGISTRY = new LinkedHashMap<>();
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    /** No collision box (as in the game, null). */
    public static final AxisAlignedBB field_185506_k = null;

    private CreativeTabs tab;
    private String unlocalizedName;
    private ResourceLocation registryName;
    private final IBlockState defaultState = new IBlockState() {
        public Block func_177230_c() {
            return Block.this;
        }

        public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
            return Block.this.func_180646_a(this, world, pos);
        }

        @Override
        public String toString() {
            return Block.this.toString();
        }
    };

    public Block(Material material) {
    }

    /** Host hook for GameRegistry: puts the block under its registry name. */
    public static void register(Block block) {
        REGISTRY.put(block.getRegistryName(), block);
    }

    public final Block setRegistryName(String name) {
        return setRegistryName(net.minecraft.item.Item.name(name));
    }

    public final Block setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
        registryName = name;
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149711_c(float hardness) {
        return this;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** The collision box at pos (in block coordinates): a full cube unless a block says otherwise. */
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185505_j;
    }

    /** Right click on the block; true when it did something. */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public String toString() {
        return "Block{" + registryName + "}";
    }
}
