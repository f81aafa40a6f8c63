/*
 * Base for submachine guns: like the rifle it answers false to onlyShootOnFirstClick, and it
 * reports SMG, forwarding all constructor arguments unchanged to the standard-bullet parent.
 */
package de.ixralia.counter_guns.guns.standard_bullet.smg;

import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;

public abstract class ItemGunSMG extends ItemGunStandardBullet {

    public ItemGunSMG(String name, float matchingCaliber, long recoilSeed) {
        super(name, matchingCaliber, recoilSeed);
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return false;
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.SMG;
    }
}
