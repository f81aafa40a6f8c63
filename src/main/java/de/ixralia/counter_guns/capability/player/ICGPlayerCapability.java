/*
 * Contract for per-player shooting state, each part exposed as a setter and getter pair: click
 * flags, the held stack, the last shot's tick and position, a recoil number and a headshot flag.
 */
package de.ixralia.counter_guns.capability.player;

import javax.vecmath.Point3d;

import net.minecraft.item.ItemStack;

public interface ICGPlayerCapability {

    void setLeftClicked(boolean flag);

    boolean isLeftClicked();

    void setRightClicked(boolean flag);

    boolean isRightClicked();

    void setHeldItemStack(ItemStack stack);

    ItemStack getHeldItemStack();

    void setLastShootTick(long tick);

    long getLastShootTick();

    void setLastPos(double x, double y, double z);

    Point3d getLastPos();

    void setLastRecoilNumber(int recoilNumber);

    int getLastRecoilNumber();

    void setLastShotHeadshot(boolean headshot);

    boolean wasLastShotHeadshot();
}
