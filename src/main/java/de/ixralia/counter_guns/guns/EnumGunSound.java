package de.ixralia.counter_guns.guns;

/**
 * Sounds a gun is asked for through getSound. A gun with no sound for one returns null.
 */
public enum EnumGunSound {
    SHOOT,
    RELOAD,
    SHOTGUN_NEW_BULLET
}
