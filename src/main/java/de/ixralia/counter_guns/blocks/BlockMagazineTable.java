package de.ixralia.counter_guns.blocks;

import de.ixralia.counter_guns.CounterGuns;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opens the magazine table container. The server opens it, and Forge then opens the screen on the
 * client through CGGuiHandler.
 */
public class BlockMagazineTable extends BasicBlock {

    public BlockMagazineTable() {
        super("mag_table", Material.field_151573_f, 2.5F);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            player.openGui(CounterGuns.INSTANCE, CounterGuns.gui_magazine_table, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
