/*
 * Detonates an HE grenade on the server 40 ticks after it spawns, with strength 4. If the config
 * allows world damage, the world creates the explosion. Otherwise custom particles spawn and the
 * mod builds its own explosion that does not break blocks and runs both of its stages. The entity
 * is then removed, and the client takes no action of its own here.
 */
package de.ixralia.counter_guns.entity.grenade;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.particle.ParticleUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class EntityHEGrenade extends EntityGrenade {

    public EntityHEGrenade(World worldIn) {
        super(worldIn);
    }

    public EntityHEGrenade(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    @Override
    public void func_70071_h_() {
        if (!field_70170_p.field_72995_K && field_70173_aa >= 40) {

            if (CounterGuns.config.heWorldDamage) {
                // The final true lets this explosion damage terrain.
                field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 4.0F, true);
            } else {
                // The particles are centred one block above the grenade.
                ParticleUtils.spawnExplosionParticles(field_70165_t, field_70163_u + 1, field_70161_v, 5, 80, field_70170_p, ParticleUtils.bloodColor);
                // explosion that damages entities without breaking blocks
                Explosion explosion = new Explosion(field_70170_p, this, field_70165_t, field_70163_u, field_70161_v, 4.0F, false, false);
                explosion.func_77278_a();
                // Runs after func_77278_a, so entities are affected before this second stage.
                explosion.func_77279_a(false);
            }
            func_70076_C();
        }
        super.func_70071_h_();
    }
}
