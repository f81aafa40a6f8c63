package de.ixralia.counter_guns.item.inter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IItemHeld {

    /**
     * This method gets called when the item which implements this interface was held in hotbar slot
     * and is updated in the inventory
     *
     * @param stack  The ItemStack which was updated
     * @param player The owner of the inventory
     * @param world  Self explanatory
     */
    void onHeld(ItemStack stack, EntityPlayer player, World world);

    /**
     * This method gets called when the item which implements this interface was held in the hot bar
     *
     * @param stack  The ItemStack which was held in the hot bar
     * @param player The owner of the inventory
     * @param world  Self explanatory
     */
    void heldSlotActivated(ItemStack stack, EntityPlayer player, World world);

    /**
     * This method gets called when the slot the item was held has changed
     *
     * @param stack  The old ItemStack which was held
     * @param player The owner of the inventory
     * @param world  Self explanatory
     */
    void heldSlotDeactivated(ItemStack stack, EntityPlayer player, World world);
}
