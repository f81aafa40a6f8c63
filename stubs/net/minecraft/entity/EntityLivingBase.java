// Stand-in for Minecraft 1.11.2's EntityLivingBase (host API used by counter_guns); not the game's code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    public float field_70759_as, field_70758_at;
    private float health = 20, lastDamage;
    public int field_70725_aQ;
    private boolean sneaking, sprinting;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() { return health; }
    /**
     * Maximum health is fixed at 20 in this stub. Minecraft reads it from the entity's max-health
     * attribute.
     */
    public float func_110138_aP() { return 20; }
    public void func_70606_j(float h) { health = Math.max(0, Math.min(h, func_110138_aP())); }
    @Override public boolean func_70067_L() { return !field_70128_L; }
    @Override public boolean func_70093_af() { return sneaking; }
    @Override public boolean func_70051_ag() { return sprinting; }
    public void func_70095_a(boolean b) { sneaking = b; }
    public void func_70031_b(boolean b) { sprinting = b; }

    @Override
    public Vec3d func_70676_i(float pt) {
        if (pt == 1.0F) return look(field_70125_A, field_70759_as);
        return look(field_70127_C + (field_70125_A - field_70127_C) * pt, field_70758_at + (field_70759_as - field_70758_at) * pt);
    }

    /** attackEntityFrom: within the invulnerability ticks only damage above the last hit counts. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, this stub posts no LivingAttackEvent before the hit is counted. It
        // also has no invulnerability flag, shield blocking or knockback.
        if (field_70170_p.field_72995_K || health <= 0) return false;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            float d = amount - lastDamage;
            lastDamage = amount;
            damage(source, d);
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
            damage(source, amount);
        }
        return true;
    }

    private void damage(DamageSource source, float amount) {
        // The hurt amount is applied with no armour, enchantment, potion or absorption reduction.
        // Minecraft's damageEntity applies those first.
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return;
        func_70606_j(health - hurt.getAmount());
        if (health <= 0 && MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) health = Math.max(health, 1);
    }

    /** onUpdate: counts down the invulnerability ticks, moves by its motion with gravity; dies 20 ticks after 0 health. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70758_at = field_70759_as;
        if (field_70172_ad > 0) field_70172_ad--;
        if (health <= 0 && ++field_70725_aQ >= 20 && !(this instanceof net.minecraft.entity.player.EntityPlayer)) func_70076_C();
        if (field_70170_p.field_72995_K) return;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        double f = field_70122_E ? 0.546 : 0.91;
        field_70159_w *= f;
        field_70179_y *= f;
        field_70181_x = (field_70181_x - 0.08) * 0.98;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74780_a("Health", health);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        health = (float) tag.func_74769_h("Health");
    }
}
