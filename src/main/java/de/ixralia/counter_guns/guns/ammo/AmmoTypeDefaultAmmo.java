/*
 * Standard ammunition: an entity hit deals the gun's basic damage, scaled down with distance when
 * the gun reports drop-off and scaled up on headshots, and records the headshot flag on player
 * targets. Ground hits fall through to the base class mark.
 */
package de.ixralia.counter_guns.guns.ammo;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.shell.ItemShell;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class AmmoTypeDefaultAmmo extends BasicAmmoType {

    @Override
    public void applyDamage(ItemGun gun, EntityPlayer player, World world, ItemStack stack, Entity hit, RayTraceResult rayTrace, boolean headshot) {
        float damage = gun.basicDamage();
        if (gun.hasDamageDropOff(player, world, stack)) {
            double distance = player.func_70011_f(rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c);
            // Falloff is linear over the gun's range: a hit 10 blocks away with a 40-block range
            // gives 1 - 10/40 = 0.75 of the damage.
            double falloff = 1 - distance / gun.getMaxShootRange();
            damage *= falloff;
        }
        if (hit instanceof EntityPlayer) {
            ICGPlayerCapability capability = hit.getCapability(CounterGuns.CG_PLAYER_CAP, null);
            capability.setLastShotHeadshot(headshot);
        }

        // Headshots multiply by the configured headshot multiplier; every other hit multiplies by
        // 1.
        hit.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), (float) (damage * (headshot ? CounterGuns.config.headshotDamageMultiplier : 1)));
    }

    @Override
    public ItemShell getDefaultShell() {
        return CounterGuns.shell;
    }
}
