/*
 * Callback contract for items that react to right clicks: a start and a stop notification around a
 * per-click callback.
 */
package de.ixralia.counter_guns.item.inter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IItemRightClick {

    void rightClickStart(ItemStack stack, EntityPlayer player, World world);

    void onRightClicked(ItemStack stack, EntityPlayer player, World world);

    void rightClickStop(ItemStack stack, EntityPlayer player, World world);
}
