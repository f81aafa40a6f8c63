/*
 * Base for pistols: answers true to onlyShootOnFirstClick and reports the PISTOL gun type, passing
 * name, caliber and recoil seed unchanged to the standard-bullet parent.
 */
package de.ixralia.counter_guns.guns.standard_bullet.pistol;

import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;

public abstract class ItemGunPistol extends ItemGunStandardBullet {

    public ItemGunPistol(String name, float matchingCaliber, long recoilSeed) {
        super(name, matchingCaliber, recoilSeed);
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return true;
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.PISTOL;
    }
}
