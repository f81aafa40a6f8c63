package de.ixralia.counter_guns.util;

import com.google.common.base.Predicates;

import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;
import de.ixralia.counter_guns.network.EntityPosition;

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

public class RayTraceUtils {

    /**
     * The player's yaw and pitch fields are overwritten with the given values and stay that way
     * after the trace.
     */
    public static RayTraceResult rayTraceView(EntityPlayer player, float rotationYaw, float rotationPitch, double distance) {
        player.field_70759_as = rotationYaw;
        player.field_70125_A = rotationPitch;
        return rayTraceEntityView(player, distance);
    }

    public static RayTraceResult rayTraceEntityView(EntityLivingBase entity, double distance) {
        Vec3d vec3 = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        // The look vector uses the client's partial tick, so this needs a running client.
        Vec3d vec31 = entity.func_70676_i(Minecraft.func_71410_x().func_184121_ak());
        Vec3d vec32 = vec3.func_72441_c(vec31.field_72450_a * distance, vec31.field_72448_b * distance, vec31.field_72449_c * distance);
        return entity.field_70170_p.func_147447_a(vec3, vec32, false, false, true);
    }

    public static ShotResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks) {
        return calcRayTraceForEntity(entity, playerLook, distance, partialTicks, null);
    }

    public static ShotResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks, EntityPosition move) {
        return calcRayTrace(entity.field_70170_p, new PositionInformation(entity), playerLook, distance, partialTicks, entity, move);
    }

    /**
     * Traces blocks from pos1 towards pos2, then entities near the path, and keeps the closer hit.
     * Returns null when world is null or nothing is hit.
     */
    public static RayTraceResult calcRayTrace(World world, Vec3d pos1, Vec3d pos2, Entity exclude) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            objectMouseOver = world.func_147447_a(pos1, pos2, false, true,true);
            double d1 = pos1.func_72438_d(pos2);

            if (objectMouseOver != null) {
                d1 = objectMouseOver.field_72307_f.func_72438_d(pos1);
            }

            Vec3d vec3d1 = pos2.func_178788_d(pos1).func_72432_b();
            Vec3d vec3d2 = pos1.func_72441_c(vec3d1.field_72450_a * d1, vec3d1.field_72448_b * d1, vec3d1.field_72449_c * d1);
            Entity pointedEntity = null;
            Vec3d vec3d3 = null;
            float f = 1.0F;
            // Candidate search box: the path swept from pos1, padded by f = 1 on every side, so
            // entities whose boxes only graze the line are still listed.
            AxisAlignedBB bb = new AxisAlignedBB(pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c, pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c).
                    func_72321_a(vec3d1.field_72450_a * d1, vec3d1.field_72448_b * d1, vec3d1.field_72449_c * d1).func_72314_b(f, f, f);
            List<Entity> list = world.func_175674_a(exclude, bb,
                    Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            double d2 = d1;

            for (Entity entity1 : list) {
                // Each entity box is grown by its func_70111_Y margin before the intercept test.
                AxisAlignedBB axisalignedbb = entity1.func_174813_aQ().func_186662_g(entity1.func_70111_Y());
                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(pos1, vec3d2);

                // A start point inside a box counts as distance 0. Because of the d2 == 0.0D test
                // below, a later entity the ray crosses still replaces it.
                if (axisalignedbb.func_72318_a(pos1)) {
                    if (d2 >= 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult == null ? pos1 : raytraceresult.field_72307_f;
                        d2 = 0.0D;
                    }
                } else if (raytraceresult != null) {
                    double d3 = pos1.func_72438_d(raytraceresult.field_72307_f);

                    if (d3 < d2 || d2 == 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult.field_72307_f;
                        d2 = d3;
                    }
                }
            }

            // The entity replaces the block hit only if it is nearer, or if no block was hit.
            if (pointedEntity != null && (d2 < d1 || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, vec3d3);
            }
        }
        return objectMouseOver;
    }

    /**
     * Like the other calcRayTrace, but the ray starts at the interpolated eyes of posInfo, follows
     * playerLook, and has a fixed length of distance. A second, head-sized box is also tested per
     * entity.
     */
    public static ShotResult calcRayTrace(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double distance, float partialTicks, Entity exclude, EntityPosition move) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            objectMouseOver = rayTraceEntity(world, posInfo, playerLook, distance, partialTicks);
            // With no block hit, d1 stays at the full distance, so any entity crossing within it
            // can win.
            double d1 = distance;
            Vec3d vec3d = getPositionEyes(posInfo, partialTicks);

            if (objectMouseOver != null) {
                d1 = objectMouseOver.field_72307_f.func_72438_d(vec3d);
            }

            Vec3d vec3d1 = getLook(partialTicks, playerLook);
            Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * distance, vec3d1.field_72448_b * distance, vec3d1.field_72449_c * distance);
            Entity pointedEntity = null;
            Vec3d vec3d3 = null;
            float f = 1.0F;
            AxisAlignedBB bb = new AxisAlignedBB(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c).
                    func_72321_a(vec3d1.field_72450_a * distance, vec3d1.field_72448_b * distance, vec3d1.field_72449_c * distance).func_72314_b(f, f, f);
            List<Entity> list = world.func_175674_a(exclude, bb,
                    Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            double d2 = d1;
            boolean headshot = false;

            for (Entity entity1 : list) {

                AxisAlignedBB abb = entity1.func_174813_aQ().func_186662_g(entity1.func_70111_Y());
                // For the entity whose id matches move.id, the box from move replaces its current
                // box, so the trace runs against that recorded position.
                if (move != null && entity1.func_145782_y() == move.id) {
                    abb = move.bb.func_186662_g(entity1.func_70111_Y());
                }
                RayTraceResult raytraceresult = abb.func_72327_a(vec3d, vec3d2);

                if (abb.func_72318_a(vec3d)) {
                    if (d2 >= 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult == null ? vec3d : raytraceresult.field_72307_f;
                        d2 = 0.0D;
                        headshot = false;
                    }
                } else if (raytraceresult != null) {
                    double d3 = vec3d.func_72438_d(raytraceresult.field_72307_f);

                    if (d3 < d2 || d2 == 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult.field_72307_f;
                        d2 = d3;
                        headshot = false;
                    }
                }

                // box around the eyes, used for the headshot test
                double headSize = 0.4;

                // Head tests share d2 with the body tests, so a head hit must be nearer than any
                // hit found so far to count.
                Vec3d pE = entity1.func_174824_e(partialTicks);
                abb = new AxisAlignedBB(pE.field_72450_a - headSize, pE.field_72448_b - headSize, pE.field_72449_c - headSize, pE.field_72450_a + headSize, pE.field_72448_b + headSize, pE.field_72449_c + headSize);
                if (move != null && entity1.func_145782_y() == move.id) {
                    AxisAlignedBB now = entity1.func_174813_aQ();
                    abb = abb.func_72317_d(move.bb.field_72340_a - now.field_72340_a, move.bb.field_72338_b - now.field_72338_b, move.bb.field_72339_c - now.field_72339_c);
                }
                raytraceresult = abb.func_72327_a(vec3d, vec3d2);

                if (abb.func_72318_a(vec3d)) {
                    if (d2 >= 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult == null ? vec3d : raytraceresult.field_72307_f;
                        d2 = 0.0D;
                        headshot = true;
                    }
                } else if (raytraceresult != null) {
                    double d3 = vec3d.func_72438_d(raytraceresult.field_72307_f);

                    if (d3 < d2 || d2 == 0.0D) {
                        pointedEntity = entity1;
                        vec3d3 = raytraceresult.field_72307_f;
                        d2 = d3;
                        headshot = true;
                    }
                }
            }

            if (pointedEntity != null && (d2 < d1 || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, vec3d3);
            } else headshot = false;
            // headshot is true only for a hit on an entity's head box that nothing nearer beat.
            return new ShotResult(objectMouseOver, headshot);
        }
        return new ShotResult(objectMouseOver, false);
    }

    /**
     * Block-only trace from the eyes along the look, blockReachDistance long; null if it reaches
     * no block.
     */
    public static RayTraceResult rayTraceEntity(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double blockReachDistance, float partialTicks) {
        Vec3d vec3d = getPositionEyes(posInfo, partialTicks);
        Vec3d vec3d1 = getLook(partialTicks, playerLook);
        Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * blockReachDistance, vec3d1.field_72448_b * blockReachDistance, vec3d1.field_72449_c * blockReachDistance);
        return world.func_147447_a(vec3d, vec3d2, false, true, true);
    }

    public static Vec3d getPositionEyes(PositionInformation info, float partialTicks) {
        // At partialTicks 1 current values are used directly. Otherwise prev and current values
        // are blended, e.g. prevPosX 10, posX 12, partialTicks 0.25 give 10.5.
        if (partialTicks == 1.0F) {
            return new Vec3d(info.posX, info.posY + (double) info.eyeHeight, info.posZ);
        } else {
            double d0 = info.prevPosX + (info.posX - info.prevPosX) * (double) partialTicks;
            // Eye height is added after the Y blend, so it is not interpolated.
            double d1 = info.prevPosY + (info.posY - info.prevPosY) * (double) partialTicks + (double) info.eyeHeight;
            double d2 = info.prevPosZ + (info.posZ - info.prevPosZ) * (double) partialTicks;
            return new Vec3d(d0, d1, d2);
        }
    }

    public static Vec3d getLook(float partialTicks, PlayerLookInformation playerLook) {
        if (partialTicks == 1.0F) {
            return getVectorForRotation(playerLook.rotationPitch, playerLook.rotationYawHead);
        } else {
            float f = playerLook.prevRotationPitch + (playerLook.rotationPitch - playerLook.prevRotationPitch) * partialTicks;
            float f1 = playerLook.prevRotationYawHead + (playerLook.rotationYawHead - playerLook.prevRotationYawHead) * partialTicks;
            return getVectorForRotation(f, f1);
        }
    }

    protected static Vec3d getVectorForRotation(float pitch, float yaw) {
        // 0.017453292 is pi / 180, turning degrees into radians. Yaw 0 and pitch 0 give (0, 0, 1);
        // pitch 90 gives y = -1.
        float f = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float f3 = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d(f1 * f2, f3, f * f2);
    }

    /**
     * Ray result plus the headshot flag; result is null when nothing was hit.
     */
    public static class ShotResult {

        public RayTraceResult result;

        public boolean headshot;

        public ShotResult(RayTraceResult result, boolean headshot) {
            this.result = result;
            this.headshot = headshot;
        }
    }
}
