// Stand-in for Minecraft 1.11.2's DamageSource (host API used by counter_guns); not the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public DamageSource func_76348_h() {
        return this;
    }

    public DamageSource func_76349_b() {
        return this;
    }

    public DamageSource func_94540_d() {
        return this;
    }

    /** The entity that caused the damage (null for none). */
    public Entity func_76346_g() {
        return null;
    }

    public ITextComponent func_151519_b(EntityLivingBase victim) {
        return new TextComponentString(victim.func_145748_c_().func_150254_d() + " died (" + field_76373_n + ")");
    }
}
