/*
 * Base for rifles: answers false to onlyShootOnFirstClick, unlike the pistol, and reports RIFLE,
 * forwarding name, caliber and recoil seed unchanged to the standard-bullet parent.
 */
package de.ixralia.counter_guns.guns.standard_bullet.rifle;

import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;

public abstract class ItemGunRifle extends ItemGunStandardBullet {

    public ItemGunRifle(String name, float matchingCaliber, long recoilSeed) {
        super(name, matchingCaliber, recoilSeed);
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return false;
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.RIFLE;
    }
}
