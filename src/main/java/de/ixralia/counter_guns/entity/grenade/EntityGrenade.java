/*
 * Gives thrown grenades a server-side bounce when they hit something. A hit with a side, on an
 * entity or on a block that has a collision box, halves the velocity and flips the component
 * across the hit face. A hit on an entity without a side keeps the direction but slows to a third.
 * Last, low or falling vertical speed is zeroed and the grenade is marked as on the ground.
 * Subclasses add their own detonation on top.
 */
package de.ixralia.counter_guns.entity.grenade;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class EntityGrenade extends EntityThrowable {

    public EntityGrenade(World worldIn) {
        super(worldIn);
    }

    public EntityGrenade(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    public EntityGrenade(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            if (result.field_178784_b != null && (result.field_72313_a != RayTraceResult.Type.BLOCK || EntityIncendiaryGrenade.isSolidBlock(field_70170_p, result.func_178782_a()))) {
                // bounce off the hit side with halved speed
                field_70159_w *= 0.5;
                field_70181_x *= 0.5;
                field_70179_y *= 0.5;
                // For example, velocity (0.4, -0.6, 0.2) hitting an UP face becomes (0.2, 0.3,
                // 0.1) after halving and flipping. Its vertical part of 0.3 is then kept by the
                // check below.
                if (result.field_178784_b == EnumFacing.UP || result.field_178784_b == EnumFacing.DOWN) {
                    field_70181_x = -field_70181_x;
                } else {
                    // Only the four horizontal faces reach here, and each flips the axis across
                    // that face.
                    switch (result.field_178784_b) {
                        case NORTH:
                        case SOUTH:
                            field_70179_y = -field_70179_y;
                            break;
                        case WEST:
                        case EAST:
                            field_70159_w = -field_70159_w;
                            break;
                    }
                }
            } else if (result.field_72308_g != null) {
                // No flip for sideless entity hits, so the grenade keeps heading the same way at a
                // third of the speed.
                field_70159_w /= 3;
                field_70181_x /= 3;
                field_70179_y /= 3;
            }
            // Vertical speed below 0.1, which includes every downward speed, is zeroed and the
            // grenade is marked as on the ground.
            if (field_70181_x < 0.1) {
                field_70181_x = 0;
                field_70122_E = true;
            }
        }
    }
}
