package de.ixralia.counter_guns.entity.grenade;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.network.SpreadSmokeMessageToClient;

import javax.vecmath.Point3d;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntitySmokeGrenade extends EntityGrenade {

    public EntitySmokeGrenade(World worldIn) {
        super(worldIn);
    }

    public EntitySmokeGrenade(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        super.func_70184_a(result);

        // Only on the server, once the grenade has no vertical speed left: a radius-3 smoke message
        // goes to clients within 500 blocks, then the grenade is removed.
        if (!field_70170_p.field_72995_K && field_70181_x == 0) {
            CounterGuns.network.sendToAllAround(new SpreadSmokeMessageToClient(field_70165_t, field_70163_u, field_70161_v, 3), new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 500D));
            func_70076_C();
        }
        // Landing on fire puts it out and releases the smoke immediately
        if (result.field_72313_a == RayTraceResult.Type.BLOCK && field_70170_p.func_180495_p(result.func_178782_a().func_177984_a()).func_177230_c() == Blocks.field_150480_ab) {
            if (field_70170_p.field_72995_K) {
                ClientProxy.handleSmokeExplode(this);
                spreadSmoke(3, field_70165_t, field_70163_u, field_70161_v);
            } else {
                extinguishFire();
                func_70076_C();
            }
        }
    }

    /**
     * Raises the centre by radius - 1, then marks every block in the cube within radius of it,
     * using block corner coordinates. Example: radius 3 lifts the centre 2 blocks and scans a
     * 7x7x7 box. Blocks at squared distance 9 or less each get 5 particle spawns.
     */
    public static void spreadSmoke(int radius, double posX, double posY, double posZ) {
        posY = posY + (radius - 1);
        Iterable<BlockPos> allInBox = BlockPos.func_177980_a(new BlockPos(posX - radius, posY - radius, posZ - radius), new BlockPos(posX + radius, posY + radius, posZ + radius));
        Point3d point3d = new Point3d(posX, posY, posZ);

        for (BlockPos blockPos : allInBox) {
            if (point3d.distanceSquared(new Point3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p())) <= radius * radius) {
                for (int i = 0; i < 5; i++) {
                    ClientProxy.spawnSmokeParticles(blockPos);
                }
            }
        }
    }

    public void extinguishFire() {
        // The same radius of 4 is passed for all three radius arguments of circleReplaceBlock,
        // replacing fire with air around the block the grenade is in.
        int radius = 4;
        EntityIncendiaryGrenade.circleReplaceBlock(field_70170_p, MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v), radius, Blocks.field_150480_ab, Blocks.field_150350_a, radius, radius, false);
    }
}
