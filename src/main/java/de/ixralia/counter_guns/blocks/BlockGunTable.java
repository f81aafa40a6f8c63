package de.ixralia.counter_guns.blocks;

import de.ixralia.counter_guns.client.ClientProxy;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opens the radial crafting menu. The menu has no container, so only the client acts on a click.
 */
public class BlockGunTable extends BasicBlock {

    public BlockGunTable() {
        super("gun_table", Material.field_151573_f, 2.5F);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            ClientProxy.handleGunTableClick();
        }
        return true;
    }
}
