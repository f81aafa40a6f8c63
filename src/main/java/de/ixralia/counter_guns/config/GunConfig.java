/*
 * Holds one gun's tuning values: inaccuracy for each movement state and for unscoped use, damage,
 * cooldown, range, recoil and a damage-dropoff flag, along with the gun class they belong to.
 * writeToBuf and readFromBuf carry these values through a Netty buffer in one fixed order. The gun
 * travels as its registry ID and is turned back into a class by looking that ID up again. The two
 * methods must change together: a field added to one has to sit at the same position in the other.
 */
package de.ixralia.counter_guns.config;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.registry.GunRegistry;

import io.netty.buffer.ByteBuf;

public class GunConfig {

    public final float standingInaccuracy;
    public final float sneakingInaccuracy;
    public final float walkingInaccuracy;
    public final float sprintingInaccuracy;
    public final float jumpingInaccuracy;

    public final float basicDamage;
    public final int shootingCooldown;

    public final float maxShootRange;

    public final float recoilMultiplierX;
    public final float recoilMultiplierY;

    public final boolean hasDamageDropoff;

    public final float unscopedInaccuracy;
    /**
     * The class is never written directly; it is mapped to and from a registry ID, so it must
     * resolve in GunRegistry on both ends.
     */
    public final Class<? extends ItemGun> gun;

    public GunConfig(Class<? extends ItemGun> gun, float standingInaccuracy, float sneakingInaccuracy, float walkingInaccuracy, float sprintingInaccuracy, float jumpingInaccuracy, float basicDamage, int shootingCooldown, float maxShootRange, float recoilMultiplierX, float recoilMultiplierY, boolean hasDamageDropoff, float unscopedInaccuracy) {
        this.gun = gun;
        this.standingInaccuracy = standingInaccuracy;
        this.sneakingInaccuracy = sneakingInaccuracy;
        this.walkingInaccuracy = walkingInaccuracy;
        this.sprintingInaccuracy = sprintingInaccuracy;
        this.jumpingInaccuracy = jumpingInaccuracy;
        this.basicDamage = basicDamage;
        this.shootingCooldown = shootingCooldown;
        this.maxShootRange = maxShootRange;
        this.recoilMultiplierX = recoilMultiplierX;
        this.recoilMultiplierY = recoilMultiplierY;
        this.hasDamageDropoff = hasDamageDropoff;
        this.unscopedInaccuracy = unscopedInaccuracy;
    }

    public void writeToBuf(ByteBuf buf) {
        // The registry ID goes first because readFromBuf reads it first to pick the gun.
        buf.writeInt(GunRegistry.INSTANCE.getEntryByClass(gun).ID);
        buf.writeFloat(standingInaccuracy);
        buf.writeFloat(sneakingInaccuracy);
        buf.writeFloat(walkingInaccuracy);
        buf.writeFloat(sprintingInaccuracy);
        buf.writeFloat(jumpingInaccuracy);
        buf.writeFloat(basicDamage);
        // The cooldown is the only int among the floats, so it must stay paired with readInt at
        // the matching position.
        buf.writeInt(shootingCooldown);
        buf.writeFloat(maxShootRange);
        buf.writeFloat(recoilMultiplierX);
        buf.writeFloat(recoilMultiplierY);
        buf.writeBoolean(hasDamageDropoff);
        buf.writeFloat(unscopedInaccuracy);
    }

    public static GunConfig readFromBuf(ByteBuf buf) {
        // Java evaluates arguments left to right, so the reads run in constructor parameter order,
        // and that order matches the write order above. The gun class comes from the registered
        // instance's runtime class.
        return new GunConfig(GunRegistry.INSTANCE.getEntryByID(buf.readInt()).gun.getClass(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readFloat());
    }
}
