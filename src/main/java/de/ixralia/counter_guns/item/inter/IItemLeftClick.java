/*
 * Callback contract for items that react to left clicks: a start and a stop notification, plus a
 * per-click callback.
 */
package de.ixralia.counter_guns.item.inter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IItemLeftClick {

    void onLeftClicked(ItemStack stack, EntityPlayer player, World world);

    void leftClickStart(ItemStack stack, EntityPlayer player, World world);

    void leftClickStop(ItemStack stack, EntityPlayer player, World world);
}
