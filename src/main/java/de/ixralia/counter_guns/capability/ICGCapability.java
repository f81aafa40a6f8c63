/*
 * Contract for gun state: the left and right click flags, the held ItemStack and the tick of the
 * last shot, each with a setter and a getter.
 */
package de.ixralia.counter_guns.capability;

import net.minecraft.item.ItemStack;

public interface ICGCapability {
    void setLeftClicked(boolean flag);

    boolean isLeftClicked();

    void setRightClicked(boolean flag);

    boolean isRightClicked();

    void setHeldItemStack(ItemStack stack);

    ItemStack getHeldItemStack();

    void setLastShootTick(long tick);

    long getLastShootTick();
}
