/*
 * Turns an incendiary grenade's landing into a patch of fire. On the server, entity hits are
 * ignored, and a hit on an upward face fills air with fire in a disc of radius 3 around the hit
 * point, then removes the grenade. Other block hits use the base bounce. circleReplaceBlock walks
 * the square around the centre and keeps points inside the disc. For each point it tries the hit
 * height first and then scans the column for a block it can replace.
 */
package de.ixralia.counter_guns.entity.grenade;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityIncendiaryGrenade extends EntityGrenade {

    public EntityIncendiaryGrenade(World worldIn) {
        super(worldIn);
    }

    public EntityIncendiaryGrenade(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            // Entity hits return before the bounce as well, so velocity is left unchanged.
            if (result.field_72308_g != null) return;
            if (func_70094_T()) func_70076_C();
            if (result.field_178784_b == EnumFacing.UP) {
                // Centred on the block the hit is in (floor, so -2.7 becomes -3). Air becomes fire
                // in a radius-3 disc, searching up to 3 blocks below and none above.
                circleReplaceBlock(field_70170_p, MathHelper.func_76128_c(result.field_72307_f.field_72450_a), MathHelper.func_76128_c(result.field_72307_f.field_72448_b), MathHelper.func_76128_c(result.field_72307_f.field_72449_c), 3, Blocks.field_150350_a, Blocks.field_150480_ab, 0, 3, true);

                func_70076_C();
                return;
            }
        }
        // Side and bottom faces, and every client call, go to the base handling.
        super.func_70184_a(result);
    }

    /**
     * Scans a (2r+1)-square at posY and keeps points with dX² + dZ² ≤ r². With r = 3, (3, 0) is
     * kept because 9 ≤ 9, and (2, 3) is dropped because 13 > 9.
     */
    public static void circleReplaceBlock(World world, int posX, int posY, int posZ, int radius, Block toReplace, Block replace, int goUp, int goDown, boolean groundNeeded) {
        Iterable<BlockPos> allInBox = BlockPos.func_177980_a(new BlockPos(posX - radius, posY, posZ - radius), new BlockPos(posX + radius, posY, posZ + radius));
        for (BlockPos blockPos : allInBox) {
            int dX = posX - blockPos.func_177958_n();
            int dZ = posZ - blockPos.func_177952_p();
            if (dX * dX + dZ * dZ <= radius * radius) {
                // if the block at this height can't be replaced, search the column for one that can
                if (groundNeeded && !isSolidBlock(world, blockPos.func_177977_b()) || !checkReplaceBlock(world, blockPos, toReplace, replace)) {
                    // Scans bottom up from posY − goDown to posY + goUp and stops at the first
                    // height replaced. With 3 and 0, that is posY − 3 through posY.
                    for (int y = posY - goDown; y <= posY + goUp; y++) {
                        BlockPos nPos = new BlockPos(blockPos.func_177958_n(), y, blockPos.func_177952_p());
                        if (groundNeeded && !isSolidBlock(world, nPos.func_177977_b())) continue;
                        if (checkReplaceBlock(world, nPos, toReplace, replace)) break;
                    }
                }
            }
        }
    }

    /**
     * True when the block has a collision box.
     */
    public static boolean isSolidBlock(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_185890_d(world, pos) != Block.field_185506_k;
    }

    /**
     * Places the replacement's default state only if the current block matches toReplace. The
     * result tells the column scan to stop.
     */
    private static boolean checkReplaceBlock(World world, BlockPos pos, Block toReplace, Block replace) {
        if (world.func_180495_p(pos).func_177230_c() == toReplace) {
            world.func_175656_a(pos, replace.func_176223_P());
            return true;
        }
        return false;
    }
}
