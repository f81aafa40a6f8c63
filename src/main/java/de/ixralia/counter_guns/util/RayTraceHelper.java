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

    public static RayTraceResult rayTraceView(EntityPlayer player, float rotationYaw, float rotationPitch, double distance) {
        // The given angles are written onto the player itself, so they stay in effect after this
        // call returns.
        player.field_70759_as = rotationYaw;
        player.field_70125_A = rotationPitch;
        return RayTraceHelper.rayTraceEntityView(player, distance);
    }

    public static RayTraceResult rayTraceEntityView(EntityLivingBase entity, double distance) {
        Vec3d vec3d = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        // Uses the client Minecraft instance, so this method needs the client classes to be
        // present.
        Vec3d vec3d1 = entity.func_70676_i(Minecraft.func_71410_x().func_184121_ak());
        Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * distance, vec3d1.field_72448_b * distance, vec3d1.field_72449_c * distance);
        return entity.field_70170_p.func_147447_a(vec3d, vec3d2, false, false, true);
    }

    public static RayTraceResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks) {
        return calcRayTrace(entity.field_70170_p, new PositionInformation(entity), playerLook, distance, partialTicks, entity);
    }

    /**
     * Returns null when the world is null. Otherwise it returns the block hit, replaced by the
     * nearest entity only when that entity is closer or no block was hit.
     */
    public static RayTraceResult calcRayTrace(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double distance, float partialTicks, Entity exclude) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            objectMouseOver = rayTraceEntity(world, posInfo, playerLook, distance, partialTicks);

            double d1 = distance;
            Vec3d vec3d = getPositionEyes(posInfo, partialTicks);

            if (objectMouseOver != null) {
                // Entity hits must beat this distance. It is the full reach when no block was hit.
                d1 = objectMouseOver.field_72307_f.func_72438_d(vec3d);
            }

            Vec3d vec3d1 = getLook(partialTicks, playerLook);
            Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * distance, vec3d1.field_72448_b * distance, vec3d1.field_72449_c * distance);
            Entity pointedEntity = null;
            Vec3d vec3d3 = null;
            float f = 1.0F;
            // The search box starts as a point at the eyes, where the ray starts, stretches along the
            // full look vector and then grows by 1 on every side. This makes sure entities near the
            // ray are found.
            List<Entity> list = world.func_175674_a(exclude, new AxisAlignedBB(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c).func_72321_a(vec3d1.field_72450_a * distance, vec3d1.field_72448_b * distance, vec3d1.field_72449_c * distance).func_72314_b((double) f, (double) f, (double) f), Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            double d2 = d1;

            for (Entity entity : list) {
                // Each entity's box is widened by its own margin before the segment test.
                AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g((double) entity.func_70111_Y());
                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(vec3d, vec3d2);

                // If the eye is already inside an entity's box, that entity is taken at distance
                // 0. The hit point falls back to the eye when the segment test finds no exit
                // point.
                if (axisalignedbb.func_72318_a(vec3d)) {
                    if (d2 >= 0.0D) {
                        pointedEntity = entity;
                        vec3d3 = raytraceresult == null ? vec3d : raytraceresult.field_72307_f;
                        d2 = 0.0D;
                    }
                } else if (raytraceresult != null) {
                    double d3 = vec3d.func_72438_d(raytraceresult.field_72307_f);

                    // Keeps the closest intercept so far. Once d2 is 0, the next intercept
                    // replaces it.
                    if (d3 < d2 || d2 == 0.0D) {
                        pointedEntity = entity;
                        vec3d3 = raytraceresult.field_72307_f;
                        d2 = d3;
                    }
                }
            }

            if (pointedEntity != null && (d2 < d1 || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, vec3d3);
            }
        }
        return objectMouseOver;
    }

    public static RayTraceResult rayTraceEntity(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double blockReachDistance, float partialTicks) {
        Vec3d vec3d = getPositionEyes(posInfo, partialTicks);
        Vec3d vec3d1 = getLook(partialTicks, playerLook);
        Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * blockReachDistance, vec3d1.field_72448_b * blockReachDistance, vec3d1.field_72449_c * blockReachDistance);
        return world.func_147447_a(vec3d, vec3d2, false, false, true);
    }

    public static Vec3d getPositionEyes(PositionInformation info, float partialTicks) {
        // At exactly 1.0 the current position is used as is. Otherwise prev and current are
        // blended. For example, prevPosX 10, posX 12 and partialTicks 0.25 give 10.5. Eye height
        // is added to Y only.
        if (partialTicks == 1.0F) {
            return new Vec3d(info.posX, info.posY + info.eyeHeight, info.posZ);
        } else {
            double d0 = info.prevPosX + (info.posX - info.prevPosX) * partialTicks;
            double d1 = info.prevPosY + (info.posY - info.prevPosY) * partialTicks + info.eyeHeight;
            double d2 = info.prevPosZ + (info.posZ - info.prevPosZ) * partialTicks;
            return new Vec3d(d0, d1, d2);
        }
    }

    public static Vec3d getLook(float partialTicks, PlayerLookInformation playerLook) {
        // Pitch and head yaw are blended the same way as position. For example, prev 30, current
        // 40 and partialTicks 0.5 give 35.
        if (partialTicks == 1.0F) {
            return getVectorForRotation(playerLook.rotationPitch, playerLook.rotationYawHead);
        } else {
            float f = playerLook.prevRotationPitch + (playerLook.rotationPitch - playerLook.prevRotationPitch) * partialTicks;
            float f1 = playerLook.prevRotationYawHead + (playerLook.rotationYawHead - playerLook.prevRotationYawHead) * partialTicks;
            return getVectorForRotation(f, f1);
        }
    }

    protected static Vec3d getVectorForRotation(float pitch, float yaw) {
        // Angles are in degrees. 0.017453292 is pi/180 and converts them to radians before the
        // half-turn offset is applied.
        float f = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float f3 = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d((double) (f1 * f2), (double) f3, (double) (f * f2));
    }

}
