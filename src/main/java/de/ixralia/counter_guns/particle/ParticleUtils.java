/*
 * Spatters colored marks on blocks behind entities caught by an explosion. It checks each entity
 * in a cube around the blast that a ray from the blast actually hits. From the hit point it fires
 * a number of randomly spread rays, and it tells nearby clients to place a particle wherever one
 * of them lands on a block.
 */
package de.ixralia.counter_guns.particle;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;
import de.ixralia.counter_guns.network.PlaceColoredParticleOnGroundMessageToClient;
import de.ixralia.counter_guns.util.RayTraceUtils;

import java.awt.Color;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class ParticleUtils {

    public static final Color bloodColor = new Color(60, 0, 0);

    private static final Random rng = new Random();

    public static void spawnExplosionParticles(double posX, double posY, double posZ, double radius, int amtBloodForFragment, World world, Color particleColor) {
        // The box is a cube of half-width radius, so its corners reach farther than radius along
        // diagonals.
        List<Entity> entities = world.func_72872_a(Entity.class, new AxisAlignedBB(posX - radius, posY - radius, posZ - radius, posX + radius, posY + radius, posZ + radius));

        for (Entity entity : entities) {
            double dX = posX - entity.field_70165_t;
            double dY = posY - (entity.field_70163_u + entity.func_70047_e());
            double dZ = posZ - entity.field_70161_v;
            double horizontalDistance = MathHelper.func_76133_a(dX * dX + dZ * dZ);
            // Angles are in degrees, from the entity to the blast point. Example: a blast due +X
            // of the entity at eye level gives atan2 of 0, so yaw is -90, and dY of 0 gives a
            // pitch of 0 + 180 = 180.
            float angleYaw = (float) (MathHelper.func_181159_b(dZ, dX) * (180.0D / Math.PI)) - 90.0F;
            float anglePitch = (float) -(MathHelper.func_181159_b(dY, horizontalDistance) * (180.0D / Math.PI)) + 180;

            RayTraceResult ray = RayTraceUtils.calcRayTrace(world, new Vec3d(posX, posY, posZ), new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F, entity.field_70161_v), null);
            // Only an entity that is the first thing the ray hits gets marks; one hidden behind a
            // block or another entity is skipped.
            if (ray != null && ray.field_72308_g == entity) {
                for (int i = 0; i < amtBloodForFragment; i++) {
                    float maxSprayAngle = 25;
                    // nextFloat in [0, 1) becomes an offset in [-25, 25) degrees; for example, 0.8
                    // gives 0.3 * 50 = 15.
                    float sprayX = (rng.nextFloat() - 0.5F) * 2 * maxSprayAngle;
                    float sprayY = (rng.nextFloat() - 0.5F) * 2 * maxSprayAngle;

                    RayTraceResult bloodRay = RayTraceUtils.calcRayTrace(world, new PositionInformation(ray.field_72307_f.field_72450_a, ray.field_72307_f.field_72448_b, ray.field_72307_f.field_72449_c, ray.field_72307_f.field_72450_a, ray.field_72307_f.field_72448_b, ray.field_72307_f.field_72449_c), new PlayerLookInformation(anglePitch + sprayX, angleYaw + sprayY, anglePitch + sprayX, angleYaw + sprayY), 15.0, 1, entity, null).result;
                    // Rays of length 15 that hit nothing, or hit an entity, place no mark.
                    // Messages go to clients within 5000 of the mark in the world's dimension.
                    if (bloodRay != null && bloodRay.field_72313_a == RayTraceResult.Type.BLOCK) {
                        CounterGuns.network.sendToAllAround(new PlaceColoredParticleOnGroundMessageToClient(bloodRay.field_72307_f.field_72450_a, bloodRay.field_72307_f.field_72448_b, bloodRay.field_72307_f.field_72449_c, bloodRay.field_178784_b, bloodRay.func_178782_a(), particleColor), new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), bloodRay.field_72307_f.field_72450_a, bloodRay.field_72307_f.field_72448_b, bloodRay.field_72307_f.field_72449_c, 5000));
                    }
                }
            }
        }
    }

}
