// Stand-in for Minecraft 1.11.2's EntityThrowable (host API used by counter_guns); not the game's code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    private EntityLivingBase thrower;
    private boolean clearOfThrower;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    /** Starts at the thrower's eyes (0.1 below). */
    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1, thrower.field_70161_v);
        this.thrower = thrower;
    }

    /** setHeadingFromThrower: the view direction (pitch + offset), plus the thrower's own motion. */
    public void func_184538_a(Entity e, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float r = 0.017453292F;
        func_70186_c(-Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + pitchOffset) * r), Math.cos(yaw * r) * Math.cos(pitch * r), velocity, inaccuracy);
        field_70159_w += e.field_70159_w;
        field_70179_y += e.field_70179_y;
        if (!e.field_70122_E) field_70181_x += e.field_70181_x;
    }

    /** setThrowableHeading: normalised direction with a little gaussian spread, times velocity. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double l = Math.sqrt(x * x + y * y + z * z), s = 0.0075 * inaccuracy;
        // This stub does not turn yaw and pitch to face the new motion, which Minecraft's
        // setThrowableHeading does.
        field_70159_w = (x / l + field_70146_Z.nextGaussian() * s) * velocity;
        field_70181_x = (y / l + field_70146_Z.nextGaussian() * s) * velocity;
        field_70179_y = (z / l + field_70146_Z.nextGaussian() * s) * velocity;
    }

    protected abstract void func_70184_a(RayTraceResult result);

    /** onUpdate: traces this tick's path for a block or entity hit (func_70184_a), moves, then drag 0.99 and gravity 0.03. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3d from = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
        Vec3d to = new Vec3d(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        RayTraceResult hit = field_70170_p.func_147447_a(from, to, false, true, false);
        if (hit != null) to = hit.field_72307_f;
        AxisAlignedBB path = new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c).func_186662_g(1.0);
        double best = Double.MAX_VALUE;
        boolean touchesThrower = false;
        for (Entity e : field_70170_p.func_175674_a(this, path, x -> x.func_70067_L())) {
            AxisAlignedBB box = e.func_174813_aQ().func_186662_g(0.3);
            RayTraceResult r = box.func_72327_a(from, to);
            if (e == thrower && !clearOfThrower) {
                touchesThrower |= r != null || box.func_72318_a(from);
                continue;
            }
            if (r != null && from.func_72436_e(r.field_72307_f) < best) {
                best = from.func_72436_e(r.field_72307_f);
                hit = new RayTraceResult(e, r.field_72307_f);
            }
        }
        if (!touchesThrower) clearOfThrower = true;
        if (hit != null) func_70184_a(hit);
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99;
        // Drag and gravity are fixed here and are the same in water. Minecraft slows throwables
        // more in water and takes gravity from getGravityVelocity, which subclasses may override.
        field_70181_x = field_70181_x * 0.99 - 0.03;
        field_70179_y *= 0.99;
    }
}
