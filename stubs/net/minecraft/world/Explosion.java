// Stand-in for Minecraft 1.11.2's Explosion (host API used by counter_guns); not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {
    public static final SoundEvent SOUND = new SoundEvent(new ResourceLocation("entity.generic.explode"));
    private final World world;
    private final Entity exploder;
    private final double x, y, z;
    private final float size;
    private final boolean damagesTerrain;
    private final List<BlockPos> blocks = new ArrayList<>();
    private final Random rand = new Random();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.damagesTerrain = damagesTerrain;
    }

    /**
     * doExplosionA: collects the non-air blocks within size / 2 (when it damages terrain); hurts and
     * pushes the entities within 2 x size by (1 - distance / (2 x size)) x the share of them in view.
     */
    public void func_77278_a() {
        int r = (int) Math.ceil(size / 2);
        if (damagesTerrain)
            for (BlockPos p : BlockPos.func_177980_a(new BlockPos(x - r, y - r, z - r), new BlockPos(x + r, y + r, z + r))) {
                double dx = p.func_177958_n() + 0.5 - x, dy = p.func_177956_o() + 0.5 - y, dz = p.func_177952_p() + 0.5 - z;
                if (dx * dx + dy * dy + dz * dz <= size * size / 4 && world.func_180495_p(p).func_177230_c() != Blocks.field_150350_a) blocks.add(p);
            }
        double f = size * 2;
        Vec3d c = new Vec3d(x, y, z);
        for (Entity e : world.func_175674_a(exploder, new AxisAlignedBB(x - f - 1, y - f - 1, z - f - 1, x + f + 1, y + f + 1, z + f + 1), null)) {
            double d = e.func_70011_f(x, y, z) / f;
            double dx = e.field_70165_t - x, dy = e.field_70163_u + e.func_70047_e() - y, dz = e.field_70161_v - z, l = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (d > 1 || l == 0) continue;
            double impact = (1 - d) * seen(c, e.func_174813_aQ());
            e.func_70097_a(new DamageSource("explosion").func_94540_d(), (int) ((impact * impact + impact) / 2 * 7 * f + 1));
            e.field_70159_w += dx / l * impact;
            e.field_70181_x += dy / l * impact;
            e.field_70179_y += dz / l * impact;
        }
    }

    // The share of 27 points spread over the box that see the centre past solid blocks.
    private double seen(Vec3d c, AxisAlignedBB b) {
        int clear = 0;
        for (int i = 0; i < 27; i++) {
            Vec3d p = new Vec3d(b.field_72340_a + (b.field_72336_d - b.field_72340_a) * (i % 3) / 2, b.field_72338_b + (b.field_72337_e - b.field_72338_b) * (i / 3 % 3) / 2,
                    b.field_72339_c + (b.field_72334_f - b.field_72339_c) * (i / 9) / 2);
            if (world.func_147447_a(p, c, false, true, false) == null) clear++;
        }
        return clear / 27.0;
    }

    /** doExplosionB: the explosion sound; the collected blocks become air when it damages terrain. */
    public void func_77279_a(boolean spawnParticles) {
        world.func_184148_a(null, x, y, z, SOUND, SoundCategory.BLOCKS, 4.0F, (1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.2F) * 0.7F);
        if (damagesTerrain) for (BlockPos p : blocks) world.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
    }
}
