/*
 * Static helpers that scan an IInventory slot by slot from index 0 to take, count, locate or
 * collect stacks, plus helpers for the player's hotbar. A slot counts as non-empty when its stack
 * is not the same reference as ItemStack.field_190927_a. Collected matches are wrapped in
 * InventoryInformation, which keeps the slot index so that isHotBarSlot can later test it against
 * InventoryPlayer.func_70451_h().
 */
package de.ixralia.counter_guns.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Inventories {

    /**
     * Takes one item through func_70298_a(i, 1) from the lowest-index slot that holds the given
     * item, then stops. Returns false and changes nothing when no slot holds it.
     */
    public static boolean consumeItem(IInventory inv, Item item) {
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != ItemStack.field_190927_a && stack.func_77973_b() == item) {
                inv.func_70298_a(i, 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the exact runtime class, so items of a subclass of clazz are left out. Returns an
     * empty list, never null, when nothing matches.
     */
    public static List<InventoryInformation> getSlotsWithItemClass(IInventory inventory, Class<? extends Item> clazz) {
        List<InventoryInformation> slots = new ArrayList<>();

        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != ItemStack.field_190927_a) {
                Item item = stack.func_77973_b();
                if (item.getClass() == clazz) {
                    slots.add(new InventoryInformation(i, stack));
                }
            }
        }

        return slots;
    }

    public static boolean isHotBarSlot(InventoryInformation information) {
        return isHotBarSlot(information.slotID);
    }

    /**
     * Returns the first stack that ItemStackHelper deems equal, with its third argument true. With
     * biggerOrEqualStackSize the slot must also hold at least as many, so a search for 5 skips a
     * slot of 3. Returns null, not the empty stack, when nothing matches.
     */
    public static ItemStack findEqualItemStack(IInventory inventory, ItemStack stack, boolean biggerOrEqualStackSize) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack localStack = inventory.func_70301_a(i);
            if (ItemStackHelper.areItemStacksEqual(stack, localStack, true)) {
                if (!biggerOrEqualStackSize || localStack.func_190916_E() >= stack.func_190916_E()) {
                    return localStack;
                }
            }
        }
        return null;
    }

    private static boolean isHotBarSlot(int slotID) {
        return slotID < InventoryPlayer.func_70451_h();
    }

    /**
     * Adds one entry for each hotbar index, empty slots included, so entry i holds slot i and the
     * list length equals InventoryPlayer.func_70451_h().
     */
    public static List<InventoryInformation> getHotBarSlotsInOrder(InventoryPlayer inventory) {
        List<InventoryInformation> list = new ArrayList<>();
        for (int i = 0; i < InventoryPlayer.func_70451_h(); i++) {
            list.add(new InventoryInformation(i, inventory.func_70301_a(i)));
        }
        return list;
    }

    public static void forceGiveItemStack(EntityPlayer player, ItemStack stack) {
        // When func_70447_i() returns -1, the stack is not offered to the inventory but spawned as
        // an item entity at the player's coordinates.
        if (player.field_71071_by.func_70447_i() != -1) {
            player.field_71071_by.func_70441_a(stack);
        } else {
            player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack));
        }
    }

    /**
     * Adds up the counts of every matching slot, e.g. slots of 16 and 5 give 21, and gives 0 when
     * none match.
     */
    public static int getAmtOfItemsInInv(IInventory inv, Item item) {
        int amt = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            if (inv.func_70301_a(i) != ItemStack.field_190927_a && inv.func_70301_a(i).func_77973_b() == item)
                amt += inv.func_70301_a(i).func_190916_E();
        }
        return amt;
    }

    /**
     * Finds the position that the itemstack has in the inventory
     *
     * @param inventory The given inventory
     * @param stack     The itemstack to look for
     * @return -1 if the inventory does not contain the given itemstack, otherwise the position in the inventory
     */
    public static int getSlotFor(IInventory inventory, ItemStack stack) {
        // If identical stacks sit in several slots, the lowest index is returned.
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stackInSlot = inventory.func_70301_a(i);
            if (stackInSlot != ItemStack.field_190927_a) {
                if (ItemStackHelper.areItemStacksCompletelyIdentical(stack, stackInSlot)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Pairs a slot index with the stack read from it during the scan; isHotBarSlot reads the
     * package-private slotID.
     */
    public static class InventoryInformation {
        int slotID;
        public ItemStack stack;

        InventoryInformation(int slotID, ItemStack stack) {
            this.slotID = slotID;
            this.stack = stack;
        }
    }
}
