/*
 * Detonates a thrown flash grenade 40 ticks after it spawns. On the server it gathers players
 * inside a cube of the configured radius and ray-traces from the grenade to each player's eye
 * height. A player counts only when the trace hits that player, who must also face roughly toward
 * the grenade and be closer than the radius. Each such player is sent a flash strength that grows
 * as the angle and distance shrink. On the client the entity is removed and the explosion effect
 * plays.
 */
package de.ixralia.counter_guns.entity.grenade;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.network.FlashBangMessageToClient;
import de.ixralia.counter_guns.util.RayTraceUtils;

import java.util.List;

import javax.vecmath.Vector3d;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityFlashGrenade extends EntityGrenade {

    public EntityFlashGrenade(World worldIn) {
        super(worldIn);
    }

    public EntityFlashGrenade(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    @Override
    public void func_70071_h_() {
        // Detonates once the entity is 40 ticks old. Both sides remove it, but only the
        // client plays the explosion effect.
        if (field_70173_aa >= 40) {
            if (!field_70170_p.field_72995_K) {
                WorldServer world = (WorldServer) this.field_70170_p;

                double radius = CounterGuns.config.flashBangFlashRadius;
                List<EntityPlayer> playersInRadius = world.func_72872_a(EntityPlayer.class, new AxisAlignedBB(field_70165_t - radius, field_70163_u - radius, field_70161_v - radius, field_70165_t + radius, field_70163_u + radius, field_70161_v + radius));
                for (EntityPlayer player : playersInRadius) {
                    // The ray ends at eye height, and only a trace whose hit entity is this player
                    // continues.
                    RayTraceResult rayTraceResult = RayTraceUtils.calcRayTrace(world, new Vec3d(field_70165_t, field_70163_u, field_70161_v), new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v), null);
                    if (rayTraceResult != null && rayTraceResult.field_72308_g == player) {

                        Vec3d look = player.func_70040_Z();

                        Vector3d lookVec = new Vector3d(look.field_72450_a, look.field_72448_b, look.field_72449_c);

                        Vector3d grenadePosVec = new Vector3d(field_70165_t, field_70163_u, field_70161_v);
                        // Uses the player's feet position, while the trace above used eye height.
                        Vector3d grenadeToPlayer = new Vector3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                        // grenadeToPlayer points from the grenade to the player. lookVec is negated so
                        // that an angle of 0 means the player is facing the grenade head-on.
                        grenadeToPlayer.sub(grenadePosVec);

                        lookVec.negate();

                        // only players looking towards the grenade get flashed
                        double angle = grenadeToPlayer.angle(lookVec);

                        // 1.5 radians is about 86 degrees, so a player looking sideways or away
                        // gets nothing.
                        if (angle < 1.5 && player.func_70032_d(this) < radius) {
                            // A smaller angle gives a stronger flash. At angle 0.5 this gives 510,
                            // and at half the radius that becomes 255. At angle 0 the division
                            // yields Infinity, which Math.min later caps.
                            double flashStrength = 255 / angle;

                            flashStrength *= 1 - (player.func_70032_d(this) / radius);

                            // Capped at 275. For example, angle 1.0 at a quarter of the radius
                            // gives 255 × 0.75 = 191.25, which is sent unchanged.
                            CounterGuns.network.sendTo(new FlashBangMessageToClient(Math.min(275, flashStrength)), (EntityPlayerMP) player);
                        }
                    }
                }
                func_70076_C();
            } else {
                func_70076_C();
                ClientProxy.handleFlashbangExplode(this);
            }
        }
        // Movement still runs on the tick the entity is removed.
        super.func_70071_h_();
    }
}
