/*
 * Shared hit handling for ammunition: onHit sends entity hits to the subclass's applyDamage and
 * then scatters blood marks around the impact, and sends everything else to onHitGround, which
 * subclasses may extend. Marks are not drawn here; they go out as network messages to clients near
 * the mark.
 */
package de.ixralia.counter_guns.guns.ammo;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.network.PlaceColoredParticleOnGroundMessageToClient;
import de.ixralia.counter_guns.particle.ParticleUtils;
import de.ixralia.counter_guns.util.RayTraceUtils;

import java.awt.Color;
import java.util.Random;

import javax.vecmath.Point3d;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class BasicAmmoType extends AmmoType {

    @Override
    public void onHit(ItemGun gun, EntityPlayer player, World world, ItemStack stack, RayTraceResult rayTrace, ItemStack magazine, float partialTicks, PlayerLookInformation playerLook, boolean headshot) {
        if (rayTrace.field_72313_a == RayTraceResult.Type.ENTITY) {
            Entity hit = rayTrace.field_72308_g;
            if (hit != null) {
                // The blood scatter below runs even when the entity reference is missing.
                applyDamage(gun, player, world, stack, hit, rayTrace, headshot);
            }
            Random rng = new Random();
            // The number of marks scales with damage: a gun with basic damage 4 casts 12 rays.
            for (int i = 0; i < gun.basicDamage() * 3; i++) {
                float spread = 15f;
                // Each offset lies within half the spread either way, so rays deviate by up to 7.5
                // degrees from the shooter's pitch and yaw.
                float dX = (rng.nextFloat() - 0.5f) * spread;
                float dY = (rng.nextFloat() - 0.5f) * spread;

                PlayerLookInformation lookInfo = new PlayerLookInformation(playerLook.rotationPitch + dX, playerLook.rotationYawHead + dY, playerLook.prevRotationPitch + dX, playerLook.prevRotationYawHead + dY);

                // Rays start at the impact point, not at the shooter, and follow roughly the
                // shot's direction for up to 20 blocks beyond the gun's range, before the distance
                // check below trims them.
                RayTraceResult bloodRayTrace = RayTraceUtils.rayTraceBlocks(world, new PositionInformation(rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c, rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c), lookInfo, gun.getMaxShootRange() + 20, 1f);
                // Only marks within 15 blocks of the impact count, compared as squared distances.
                if (bloodRayTrace != null && new Point3d(rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c).distanceSquared(new Point3d(bloodRayTrace.field_72307_f.field_72450_a, bloodRayTrace.field_72307_f.field_72448_b, bloodRayTrace.field_72307_f.field_72449_c)) <= 15 * 15) {
                    // Only block hits get a blood-coloured mark, which is sent to clients within
                    // 5000 blocks of it in the shooter's dimension.
                    if (bloodRayTrace.field_72313_a == RayTraceResult.Type.BLOCK) {
                        CounterGuns.network.sendToAllAround(new PlaceColoredParticleOnGroundMessageToClient(bloodRayTrace.field_72307_f.field_72450_a, bloodRayTrace.field_72307_f.field_72448_b, bloodRayTrace.field_72307_f.field_72449_c, bloodRayTrace.field_178784_b, bloodRayTrace.func_178782_a(), ParticleUtils.bloodColor), new NetworkRegistry.TargetPoint(player.field_71093_bK, bloodRayTrace.field_72307_f.field_72450_a, bloodRayTrace.field_72307_f.field_72448_b, bloodRayTrace.field_72307_f.field_72449_c, 5000));
                    }
                }
            }
        } else {
            // Every result other than an entity hit comes here, and onHitGround ignores anything
            // that is not a block.
            onHitGround(gun, player, world, stack, rayTrace);
        }
    }

    /**
     * Called only for entity hits whose entity is non-null; implementations decide the damage and
     * any side effects.
     */
    public abstract void applyDamage(ItemGun gun, EntityPlayer player, World world, ItemStack stack, Entity hit, RayTraceResult rayTrace, boolean headshot);

    public void onHitGround(ItemGun gun, EntityPlayer player, World world, ItemStack stack, RayTraceResult rayTrace) {
        if (rayTrace.field_72313_a == RayTraceResult.Type.BLOCK) {
            try {
                CounterGuns.network.sendToAllAround(new PlaceColoredParticleOnGroundMessageToClient(rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c, rayTrace.field_178784_b, rayTrace.func_178782_a(), Color.black), new NetworkRegistry.TargetPoint(player.field_71093_bK, rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c, 5000));
            } catch (Throwable t) {
                // A failure while sending the black mark is printed and swallowed, so a subclass
                // that calls super first still runs its own steps.
                t.printStackTrace();
            }
        }
    }
}
