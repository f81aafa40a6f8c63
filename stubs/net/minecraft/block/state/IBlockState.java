// Stand-in for Minecraft 1.11.2's IBlockState (host API used by counter_guns); not the game's code.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    Block func_177230_c();

    /** The collision box, or Block.field_185506_k for none. */
    AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);
}
