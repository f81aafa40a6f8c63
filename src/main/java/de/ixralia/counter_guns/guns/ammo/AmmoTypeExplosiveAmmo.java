/*
 * Explosive ammunition: hitting an entity deals no direct damage but sets an explosion value of 30
 * in the entity's capability. Hitting a block adds the base ground mark and, on the server only,
 * spawns particles and an explosion at the impact point. The shell item for this ammunition is the
 * explosive shell.
 */
package de.ixralia.counter_guns.guns.ammo;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.entity.ICGEntityCapability;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.shell.ItemShell;
import de.ixralia.counter_guns.particle.ParticleUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class AmmoTypeExplosiveAmmo extends BasicAmmoType {

    @Override
    public void applyDamage(ItemGun gun, EntityPlayer player, World world, ItemStack stack, Entity hit, RayTraceResult rayTrace, boolean headshot) {
        ICGEntityCapability cap = hit.getCapability(CounterGuns.CG_ENTITY_CAP, null);
        // Entities without this capability are left untouched by the shot.
        if (cap != null) {
            cap.setExplosion(30);
        }
    }

    @Override
    public void onHitGround(ItemGun gun, EntityPlayer player, World world, ItemStack stack, RayTraceResult rayTrace) {
        // super places the black ground mark first. Particles and the explosion run only on the
        // server.
        super.onHitGround(gun, player, world, stack, rayTrace);
        if (!world.field_72995_K) {
            ParticleUtils.spawnExplosionParticles(rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b + 1, rayTrace.field_72307_f.field_72449_c, 5, 80, world, ParticleUtils.bloodColor);
            // The explosion has no causing entity and power 3, and it sits on the exact hit
            // position rather than on the raised particle point.
            world.func_72876_a(null, rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c, 3, true);
        }
    }

    @Override
    public ItemShell getDefaultShell() {
        return CounterGuns.shell_explosive;
    }
}
