/*
 * Gun categories; each gun reports one through getGunType.
 */
package de.ixralia.counter_guns.guns;

public enum EnumGun {
    PISTOL,
    RIFLE,
    RIFLE_SCOPE,
    SMG,
    SHOTGUN_NORMAL,
    NORMAL_SNIPER,
    AUTO_SNIPER,
    EQUIPMENT
}
