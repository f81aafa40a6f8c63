// Stand-in for Minecraft 1.11.2's Entity (host API used by counter_guns); not the game's code.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static int nextId;
    private int id = nextId++;
    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v, field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70122_E, field_70128_L;
    public int field_70173_aa, field_70172_ad;
    public Random field_70146_Z = new Random();
    private AxisAlignedBB bb;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        func_70088_a();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        caps.putAll(event.getCapabilities());
    }

    protected void func_70088_a() {
    }

    public int func_145782_y() { return id; }
    public void func_145769_d(int id) { this.id = id; }
    public World func_130014_f_() { return field_70170_p; }
    public void func_70076_C() { field_70128_L = true; }
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2;
        bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() { return bb; }
    public float func_70111_Y() { return 0.0F; }
    public boolean func_70067_L() { return false; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public boolean func_70093_af() { return false; }
    public boolean func_70051_ag() { return false; }

    public Vec3d func_174824_e(float pt) {
        if (pt == 1.0F) return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * pt, field_70167_r + (field_70163_u - field_70167_r) * pt + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * pt);
    }

    public Vec3d func_70040_Z() { return func_70676_i(1.0F); }

    public Vec3d func_70676_i(float pt) {
        if (pt == 1.0F) return look(field_70125_A, field_70177_z);
        return look(field_70127_C + (field_70125_A - field_70127_C) * pt, field_70126_B + (field_70177_z - field_70126_B) * pt);
    }

    protected static Vec3d look(float pitch, float yaw) {
        float c = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI), s = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cp = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        return new Vec3d(s * cp, MathHelper.func_76126_a(-pitch * 0.017453292F), c * cp);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70011_f(double x, double y, double z) { return Math.sqrt(func_70092_e(x, y, z)); }
    public float func_70032_d(Entity e) { return (float) func_70011_f(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /** True when the block at the eyes is solid. */
    public boolean func_70094_T() {
        // In this stub the eye check looks at one block at the eye point. Minecraft's
        // isEntityInsideOpaqueBlock samples several points in a small box around the eyes.
        return field_70170_p.isSolid(new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v));
    }

    /** onUpdate: keeps the previous position and rotation, counts the ticks. */
    public void func_70071_h_() {
        // Unlike Minecraft's onEntityUpdate, this stub only keeps the previous position and
        // rotation and counts the tick. It has no fire, water, portal or below-the-world handling.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
    }

    /** move: by (dx, dy, dz), each axis stopped by solid block cubes in front; sets onGround. */
    public void func_70091_d(double dx, double dy, double dz) {
        // In this stub every solid block counts as a full cube and nothing else blocks the way.
        // Minecraft's move also uses block collision shapes and step height, and it keeps sneaking
        // players from walking off edges.
        double ox = dx, oy = dy, oz = dz;
        dy = clip(1, dy);
        shift(0, dy, 0);
        dx = clip(0, dx);
        shift(dx, 0, 0);
        dz = clip(2, dz);
        shift(0, 0, dz);
        field_70122_E = oy < 0 && dy != oy;
        if (dx != ox) field_70159_w = 0;
        if (dy != oy) field_70181_x = 0;
        if (dz != oz) field_70179_y = 0;
    }

    private void shift(double dx, double dy, double dz) {
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    // How far the box may go along axis (0 x, 1 y, 2 z) by d before a solid block cube.
    private double clip(int axis, double d) {
        if (d == 0) return 0;
        double[] lo = {bb.field_72340_a, bb.field_72338_b, bb.field_72339_c}, hi = {bb.field_72336_d, bb.field_72337_e, bb.field_72334_f};
        int[] a = new int[3], b = new int[3];
        for (int i = 0; i < 3; i++) {
            a[i] = (int) Math.floor(lo[i] + (i == axis ? Math.min(d, 0) : 0) + 1e-7);
            b[i] = (int) Math.floor(hi[i] + (i == axis ? Math.max(d, 0) : 0) - 1e-7);
        }
        for (int x = a[0]; x <= b[0]; x++)
            for (int y = a[1]; y <= b[1]; y++)
                for (int z = a[2]; z <= b[2]; z++) {
                    int c = axis == 0 ? x : axis == 1 ? y : z;
                    if (d > 0 ? c < hi[axis] - 1e-7 : c + 1 > lo[axis] + 1e-7) continue;
                    if (field_70170_p.isSolid(new BlockPos(x, y, z))) d = d > 0 ? Math.min(d, c - hi[axis]) : Math.max(d, c + 1 - lo[axis]);
                }
        return d;
    }

    public <T> T getCapability(Capability<T> cap, EnumFacing facing) {
        for (ICapabilityProvider p : caps.values()) {
            T t = p.getCapability(cap, facing);
            if (t != null) return t;
        }
        return null;
    }

    /** writeToNBT: position, motion, rotation, the entity's own data and its serializable capabilities. */
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        // This stub writes separate double tags (PosX, MotionX, Yaw and so on). Minecraft writes
        // "Pos", "Motion" and "Rotation" lists plus fields such as fire, air and UUID, so tags
        // from one do not read into the other.
        double[] v = {field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y, field_70177_z, field_70125_A};
        for (int i = 0; i < v.length; i++) tag.func_74780_a(KEYS[i], v[i]);
        NBTTagCompound forge = new NBTTagCompound();
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable) forge.func_74782_a(k.toString(), ((INBTSerializable<?>) p).serializeNBT());
        });
        tag.func_74782_a("ForgeCaps", forge);
        func_70014_b(tag);
        return tag;
    }

    private static final String[] KEYS = {"PosX", "PosY", "PosZ", "MotionX", "MotionY", "MotionZ", "Yaw", "Pitch"};

    /** readFromNBT: the counterpart of func_189511_e. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_70020_e(NBTTagCompound tag) {
        func_70012_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), (float) tag.func_74769_h("Yaw"), (float) tag.func_74769_h("Pitch"));
        field_70159_w = tag.func_74769_h("MotionX");
        field_70181_x = tag.func_74769_h("MotionY");
        field_70179_y = tag.func_74769_h("MotionZ");
        NBTBase forge = tag.func_74781_a("ForgeCaps");
        if (forge instanceof NBTTagCompound) caps.forEach((k, p) -> {
            NBTBase t = ((NBTTagCompound) forge).func_74781_a(k.toString());
            if (t != null && p instanceof INBTSerializable) ((INBTSerializable) p).deserializeNBT(t);
        });
        func_70037_a(tag);
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }
}
