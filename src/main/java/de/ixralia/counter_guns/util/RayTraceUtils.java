/*
 * Casts view rays to find what a line of sight hits first, a block or an entity. Blocks come from
 * the world's func_147447_a trace. Entities are gathered from a padded box around the ray and each
 * is tested by intersecting the ray with its grown bounding box; an entity replaces the block
 * result only when it is nearer or when no block was hit. The shot variant builds eye position and
 * look direction from stored position and rotation data, interpolated by partialTicks. It can swap
 * in a recorded box for one entity id and also tests a head box, reporting headshots in a
 * ShotResult.
 */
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
     * Before tracing, overwrites the player's field_70759_as and field_70125_A with the given
     * angles, and they stay set afterwards.
     */
    public static RayTraceResult rayTraceView(EntityPlayer player, float rotationYaw, float rotationPitch, double distance) {
        player.field_70759_as = rotationYaw;
        player.field_70125_A = rotationPitch;
        return rayTraceEntityView(player, distance);
    }

    /**
     * Starts at the entity's raw coordinates with no eye height added, and traces blocks only. The
     * partial tick comes from the client Minecraft instance, so this needs that instance to exist.
     */
    public static RayTraceResult rayTraceEntityView(EntityLivingBase entity, double distance) {
        Vec3d start = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        Vec3d look = entity.func_70676_i(Minecraft.func_71410_x().func_184121_ak());
        Vec3d end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return entity.field_70170_p.func_147447_a(start, end, false, false, true);
    }

    /**
     * Same as the overload below, with no recorded box override.
     */
    public static ShotResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks) {
        return calcRayTraceForEntity(entity, playerLook, distance, partialTicks, null);
    }

    /**
     * Snapshots the entity into a PositionInformation and passes the entity as exclude, so it is
     * left out of its own candidate list.
     */
    public static ShotResult calcRayTraceForEntity(EntityLivingBase entity, PlayerLookInformation playerLook, double distance, float partialTicks, EntityPosition move) {
        return calcRayTrace(entity.field_70170_p, new PositionInformation(entity), playerLook, distance, partialTicks, entity, move);
    }

    /**
     * Finds the first hit on the segment from pos1 to pos2. Returns null when world is null or
     * when nothing is hit.
     */
    public static RayTraceResult calcRayTrace(World world, Vec3d pos1, Vec3d pos2, Entity exclude) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            objectMouseOver = world.func_147447_a(pos1, pos2, false, true, true);
            double blockDistance = pos1.func_72438_d(pos2);

            if (objectMouseOver != null) {
                blockDistance = objectMouseOver.field_72307_f.func_72438_d(pos1);
            }

            // The entity test segment ends at the block hit, or at pos2 when there is none, so
            // entities behind a block cannot be intercepted.
            Vec3d direction = pos2.func_178788_d(pos1).func_72432_b();
            Vec3d end = pos1.func_72441_c(direction.field_72450_a * blockDistance, direction.field_72448_b * blockDistance, direction.field_72449_c * blockDistance);
            Entity pointedEntity = null;
            Vec3d hitVec = null;
            float padding = 1.0F;
            // Candidate search box: the path swept from pos1, padded by 1 on every side, so
            // entities whose boxes only graze the line are still listed.
            AxisAlignedBB bb = new AxisAlignedBB(pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c, pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c).
                    func_72321_a(direction.field_72450_a * blockDistance, direction.field_72448_b * blockDistance, direction.field_72449_c * blockDistance).func_72314_b(padding, padding, padding);
            // Candidates leave out exclude and must pass both EntitySelectors.field_180132_d and
            // func_70067_L().
            List<Entity> list = world.func_175674_a(exclude, bb,
                    Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            // Because this starts at blockDistance, a hit on an entity's box must lie strictly
            // nearer than the block to be taken.
            double entityDistance = blockDistance;

            for (Entity candidate : list) {
                // Each entity box is grown by its collision border before the intercept test.
                AxisAlignedBB axisalignedbb = candidate.func_174813_aQ().func_186662_g(candidate.func_70111_Y());
                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(pos1, end);

                // A start point inside a box counts as distance 0. Because of the entityDistance == 0.0D test
                // below, a later entity the ray crosses still replaces it.
                if (axisalignedbb.func_72318_a(pos1)) {
                    if (entityDistance >= 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult == null ? pos1 : raytraceresult.field_72307_f;
                        entityDistance = 0.0D;
                    }
                } else if (raytraceresult != null) {
                    double hitDistance = pos1.func_72438_d(raytraceresult.field_72307_f);

                    if (hitDistance < entityDistance || entityDistance == 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult.field_72307_f;
                        entityDistance = hitDistance;
                    }
                }
            }

            // On equal distance the block wins. For example, with a block hit at 10, an entity hit
            // at 6 yields the entity, while an entity hit at 10 keeps the block.
            if (pointedEntity != null && (entityDistance < blockDistance || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
            }
        }
        return objectMouseOver;
    }

    public static ShotResult calcRayTrace(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double distance, float partialTicks, Entity exclude, EntityPosition move) {
        RayTraceResult objectMouseOver = null;

        if (world != null) {
            // The block pass uses the same interpolated eyes and look as the entity pass below.
            objectMouseOver = rayTraceBlocks(world, posInfo, playerLook, distance, partialTicks);
            // With no block hit, blockDistance stays at the full distance, so any entity crossing within it
            // can win.
            double blockDistance = distance;
            Vec3d eyes = getPositionEyes(posInfo, partialTicks);

            if (objectMouseOver != null) {
                blockDistance = objectMouseOver.field_72307_f.func_72438_d(eyes);
            }

            Vec3d look = getLook(partialTicks, playerLook);
            // Unlike the two-point overload, the entity segment runs the full distance. Starting
            // entityDistance at blockDistance still rejects hits behind a block.
            Vec3d end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
            Entity pointedEntity = null;
            Vec3d hitVec = null;
            float padding = 1.0F;
            AxisAlignedBB bb = new AxisAlignedBB(eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c, eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c).
                    func_72321_a(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance).func_72314_b(padding, padding, padding);
            List<Entity> list = world.func_175674_a(exclude, bb,
                    Predicates.and(EntitySelectors.field_180132_d, entity -> entity != null && entity.func_70067_L()));
            double entityDistance = blockDistance;
            // Tracks whether the chosen entity was picked by its head box; each pick by a body box
            // resets it to false.
            boolean headshot = false;

            for (Entity candidate : list) {

                AxisAlignedBB abb = candidate.func_174813_aQ().func_186662_g(candidate.func_70111_Y());
                // When move names this candidate's id, the recorded move.bb, grown by the same
                // border, stands in for the current box, so the ray is tested against where move
                // places the entity.
                if (move != null && candidate.func_145782_y() == move.id) {
                    abb = move.bb.func_186662_g(candidate.func_70111_Y());
                }
                RayTraceResult raytraceresult = abb.func_72327_a(eyes, end);

                if (abb.func_72318_a(eyes)) {
                    if (entityDistance >= 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult == null ? eyes : raytraceresult.field_72307_f;
                        entityDistance = 0.0D;
                        headshot = false;
                    }
                } else if (raytraceresult != null) {
                    double hitDistance = eyes.func_72438_d(raytraceresult.field_72307_f);

                    if (hitDistance < entityDistance || entityDistance == 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult.field_72307_f;
                        entityDistance = hitDistance;
                        headshot = false;
                    }
                }

                // box around the eyes, used for the headshot test
                double headSize = 0.4;

                // Head tests share entityDistance with the body tests, so a head hit must be nearer than any
                // hit found so far to count.
                Vec3d headCenter = candidate.func_174824_e(partialTicks);
                // A cube 0.8 wide centred on func_174824_e(partialTicks), built separately from
                // the body box.
                abb = new AxisAlignedBB(headCenter.field_72450_a - headSize, headCenter.field_72448_b - headSize, headCenter.field_72449_c - headSize, headCenter.field_72450_a + headSize, headCenter.field_72448_b + headSize, headCenter.field_72449_c + headSize);
                if (move != null && candidate.func_145782_y() == move.id) {
                    // Shifts the head box by the offset between the min corners of move.bb and the
                    // current box. For example, a recorded min x of 10.5 against a current 12.0
                    // moves it by -1.5.
                    AxisAlignedBB now = candidate.func_174813_aQ();
                    abb = abb.func_72317_d(move.bb.field_72340_a - now.field_72340_a, move.bb.field_72338_b - now.field_72338_b, move.bb.field_72339_c - now.field_72339_c);
                }
                raytraceresult = abb.func_72327_a(eyes, end);

                // Eyes inside the head box make this candidate a head hit at distance 0.
                if (abb.func_72318_a(eyes)) {
                    if (entityDistance >= 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult == null ? eyes : raytraceresult.field_72307_f;
                        entityDistance = 0.0D;
                        headshot = true;
                    }
                } else if (raytraceresult != null) {
                    double hitDistance = eyes.func_72438_d(raytraceresult.field_72307_f);

                    if (hitDistance < entityDistance || entityDistance == 0.0D) {
                        pointedEntity = candidate;
                        hitVec = raytraceresult.field_72307_f;
                        entityDistance = hitDistance;
                        headshot = true;
                    }
                }
            }

            // When a block is as near as or nearer than the chosen entity, the block result is
            // kept and headshot is cleared.
            if (pointedEntity != null && (entityDistance < blockDistance || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
            } else headshot = false;
            // headshot is true only for a hit on an entity's head box that nothing nearer beat.
            return new ShotResult(objectMouseOver, headshot);
        }
        // A null world gives no result and no headshot.
        return new ShotResult(objectMouseOver, false);
    }

    public static RayTraceResult rayTraceBlocks(World world, PositionInformation posInfo, PlayerLookInformation playerLook, double blockReachDistance, float partialTicks) {
        Vec3d eyes = getPositionEyes(posInfo, partialTicks);
        Vec3d look = getLook(partialTicks, playerLook);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
        return world.func_147447_a(eyes, end, false, true, true);
    }

    /**
     * At partialTicks 1.0 the current position is used as is. Otherwise each axis is blended from
     * prev to current, e.g. prevPosX 10, posX 12 and partialTicks 0.25 give x 10.5. eyeHeight is
     * added to y only.
     */
    public static Vec3d getPositionEyes(PositionInformation info, float partialTicks) {
        if (partialTicks == 1.0F) {
            return new Vec3d(info.posX, info.posY + info.eyeHeight, info.posZ);
        } else {
            double x = info.prevPosX + (info.posX - info.prevPosX) * partialTicks;
            double y = info.prevPosY + (info.posY - info.prevPosY) * partialTicks + info.eyeHeight;
            double z = info.prevPosZ + (info.posZ - info.prevPosZ) * partialTicks;
            return new Vec3d(x, y, z);
        }
    }

    /**
     * Blends pitch and head yaw the same way, e.g. a previous pitch of 80 and a pitch of 90 at 0.5
     * give 85, then turns them into a direction vector.
     */
    public static Vec3d getLook(float partialTicks, PlayerLookInformation playerLook) {
        if (partialTicks == 1.0F) {
            return getVectorForRotation(playerLook.rotationPitch, playerLook.rotationYawHead);
        } else {
            float pitch = playerLook.prevRotationPitch + (playerLook.rotationPitch - playerLook.prevRotationPitch) * partialTicks;
            float yaw = playerLook.prevRotationYawHead + (playerLook.rotationYawHead - playerLook.prevRotationYawHead) * partialTicks;
            return getVectorForRotation(pitch, yaw);
        }
    }

    /**
     * Multiplying degrees by 0.017453292 gives radians. Yaw 0 with pitch 0 gives (0, 0, 1), and
     * pitch 90 gives (0, -1, 0), so positive pitch points down. The result always has length 1.
     */
    protected static Vec3d getVectorForRotation(float pitch, float yaw) {
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
    }

    /**
     * Bundles a trace result, which is null when the world was null, with whether the hit was
     * taken by a head box.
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
