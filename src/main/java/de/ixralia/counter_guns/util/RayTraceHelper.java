/*
 * Finds what a look ray hits, first blocks and then entities, using position and look data that
 * can be blended between the previous and current tick. calcRayTrace traces blocks through
 * rayTraceBlocks, then scans entities in a box around the ray. It returns the entity only when it
 * is nearer than the block hit or no block was hit. getPositionEyes and getLook blend old and new
 * values by partialTicks, and getVectorForRotation turns pitch and yaw in degrees into a
 * direction. rayTraceView and rayTraceEntityView instead trace from an entity's own position
 * fields.
 */
package de.ixralia.counter_guns.util;

import com.google.common.base.Predicates;

import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class RayTraceHelper {

    /**
     * Writes the given yaw and pitch into the player before tracing, so the player keeps these
     * values after the call returns.
     */
    public static RayTraceResult rayTraceView(EntityPlayer player, float rotationYaw, float rotationPitch, double distance) {
        player.field_70759_as = rotationYaw;
        player.field_70125_A = rotationPitch;
        return RayTraceHelper.rayTraceEntityView(player, distance);
    }

    public static RayTraceResult rayTraceEntityView(EntityLivingBase entity, double distance) {
        // Starts at the entity's position fields with no eye height added, unlike calcRayTrace and
        // rayTraceBlocks, which start at the eyes.
        Vec3d start = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        // The look vector is taken with a value read from the client Minecraft instance, so this
        // path only works where the client exists.
        Vec3d look = entity.func_70676_i(Minecraft.func_71410_x().func_184121_ak());
        // The end point lies distance along the look vector from the start, so a unit look vector
        // gives a ray exactly distance long.
        Vec3d end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return entity.field_70170_p.func_147447_a(start, end, false, false, true);
    }

    public static RayTraceResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks) {
        return calcRayTrace(entity.field_70170_p, new PositionInformation(entity), playerLook, distance, partialTicks, entity);
    }

    public static RayTraceResult calcRayTrace(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double distance, float partialTicks, Entity exclude) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            objectMouseOver = rayTraceBlocks(world, posInfo, playerLook, distance, partialTicks);

            // Without a block hit, entities anywhere along the full distance can win. With one, an
            // entity must be nearer to the eyes than that block hit.
            double blockDistance = distance;
            Vec3d eyes = getPositionEyes(posInfo, partialTicks);

            if (objectMouseOver != null) {
                blockDistance = objectMouseOver.field_72307_f.func_72438_d(eyes);
            }

            Vec3d look = getLook(partialTicks, playerLook);
            Vec3d end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
            Entity pointedEntity = null;
            Vec3d hitVec = null;
            float padding = 1.0F;
            // The search box starts as a point at the eyes, where the ray starts, stretches along the
            // full look vector and then grows by 1 on every side. This makes sure entities near the
            // ray are found.
            List<Entity> list = world.func_175674_a(exclude, new AxisAlignedBB(eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c, eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c).func_72321_a(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance).func_72314_b(padding, padding, padding), Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            double entityDistance = blockDistance;

            for (Entity entity : list) {
                // Each candidate's box is grown by its own margin before the eyes-to-end segment
                // is tested against it.
                AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(eyes, end);

                // When the eyes are already inside the box, the entity counts as distance 0. The
                // hit point falls back to the eyes if the segment finds no intercept.
                if (axisalignedbb.func_72318_a(eyes)) {
                    if (entityDistance >= 0.0D) {
                        pointedEntity = entity;
                        hitVec = raytraceresult == null ? eyes : raytraceresult.field_72307_f;
                        entityDistance = 0.0D;
                    }
                } else if (raytraceresult != null) {
                    double hitDistance = eyes.func_72438_d(raytraceresult.field_72307_f);

                    // Keeps the closest intercept so far. Once entityDistance is 0, the next intercept
                    // replaces it.
                    if (hitDistance < entityDistance || entityDistance == 0.0D) {
                        pointedEntity = entity;
                        hitVec = raytraceresult.field_72307_f;
                        entityDistance = hitDistance;
                    }
                }
            }

            // Example: a block hit 5 away and an entity intercept 3 away gives the entity. An
            // entity at 6 keeps the block result.
            if (pointedEntity != null && (entityDistance < blockDistance || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
            }
        }
        return objectMouseOver;
    }

    public static RayTraceResult rayTraceBlocks(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double blockReachDistance, float partialTicks) {
        Vec3d eyes = getPositionEyes(posInfo, partialTicks);
        Vec3d look = getLook(partialTicks, playerLook);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
        return world.func_147447_a(eyes, end, false, false, true);
    }

    public static Vec3d getPositionEyes(PositionInformation info, float partialTicks) {
        // At partialTicks 1 the current values are used directly, which is what the blend below
        // would also give.
        if (partialTicks == 1.0F) {
            return new Vec3d(info.posX, info.posY + info.eyeHeight, info.posZ);
        } else {
            // Linear blend. For example, prevPosX 10, posX 12 and partialTicks 0.5 give x 11. Eye
            // height is added only to y.
            double x = info.prevPosX + (info.posX - info.prevPosX) * partialTicks;
            double y = info.prevPosY + (info.posY - info.prevPosY) * partialTicks + info.eyeHeight;
            double z = info.prevPosZ + (info.posZ - info.prevPosZ) * partialTicks;
            return new Vec3d(x, y, z);
        }
    }

    public static Vec3d getLook(float partialTicks, PlayerLookInformation playerLook) {
        if (partialTicks == 1.0F) {
            return getVectorForRotation(playerLook.rotationPitch, playerLook.rotationYawHead);
        } else {
            // Pitch and yaw are blended the same way as positions before being turned into a
            // vector.
            float pitch = playerLook.prevRotationPitch + (playerLook.rotationPitch - playerLook.prevRotationPitch) * partialTicks;
            float yaw = playerLook.prevRotationYawHead + (playerLook.rotationYawHead - playerLook.prevRotationYawHead) * partialTicks;
            return getVectorForRotation(pitch, yaw);
        }
    }

    protected static Vec3d getVectorForRotation(float pitch, float yaw) {
        // 0.017453292 converts degrees to radians. Worked values: yaw 0 and pitch 0 give (0, 0,
        // 1), and yaw 90 with pitch 0 gives (-1, 0, 0). Pitch 90 gives (0, -1, 0), so positive
        // pitch points down.
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
    }

}
