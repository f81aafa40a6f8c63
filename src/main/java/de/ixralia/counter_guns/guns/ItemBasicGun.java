/*
 * Implements five of ItemGun's numeric getters by reading the matching fields of getConfig() on
 * every call, with nothing cached.
 */
package de.ixralia.counter_guns.guns;

/**
 * Reads the standard gun values like the shooting cooldown from the gun's config.
 */
public abstract class ItemBasicGun extends ItemGun {
    public ItemBasicGun(String name, long recoilSeed) {
        super(name, recoilSeed);
    }

    @Override
    public int getShootingCooldown() {
        return getConfig().shootingCooldown;
    }

    @Override
    public float basicDamage() {
        return getConfig().basicDamage;
    }

    @Override
    public double getMaxShootRange() {
        return getConfig().maxShootRange;
    }

    /**
     * ItemGun.applyRecoil reads the config fields directly, so overriding these two getters does
     * not change its recoil.
     */
    @Override
    public double getRecoilMultiplierY() {
        return getConfig().recoilMultiplierY;
    }

    @Override
    public double getRecoilMultiplierX() {
        return getConfig().recoilMultiplierX;
    }
}
