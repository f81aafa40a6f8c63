// Stand-in for Minecraft 1.11.2's RayTraceResult (host API used by counter_guns); not the game's code.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private BlockPos blockPos;
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;

    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        field_178784_b = side;
        field_72307_f = hit;
        blockPos = pos;
    }

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hit, side, pos);
    }

    public RayTraceResult(Vec3d hit, EnumFacing side) {
        this(Type.BLOCK, hit, side, BlockPos.field_177992_a);
    }

    public RayTraceResult(Entity entity, Vec3d hit) {
        // An entity hit reports the origin as its block position here, where the game leaves it
        // null.
        this(Type.ENTITY, hit, null, BlockPos.field_177992_a);
        field_72308_g = entity;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + ", entity=" + field_72308_g + "}";
    }
}
