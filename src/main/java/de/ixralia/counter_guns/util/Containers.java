package de.ixralia.counter_guns.util;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class Containers {

    /**
     * Try to move the itemstack within the whole inventory
     *
     * @param container  The container
     * @param player The player who is doing this shift-click
     * @param slotIndex  The slot that was clicked
     * @return A copy of the clicked stack, the empty stack if nothing was moved
     */
    public static ItemStack handleShiftClick(Container container, EntityPlayer player, int slotIndex) {
        List<Slot> slots = container.field_75151_b;
        Slot sourceSlot = slots.get(slotIndex);
        ItemStack inputStack = sourceSlot.func_75211_c();
        if (inputStack == null) {
            // nothing to do
            return ItemStack.field_190927_a;
        }

        // The slot's side sets the direction: player slots move into the container, and container
        // slots move back to the player.
        boolean sourceIsPlayer = sourceSlot.field_75224_c == player.field_71071_by;
        // Copy before merging, because mergeStack changes the size of this same stack in place.
        ItemStack copy = inputStack.func_77946_l();
        if (sourceIsPlayer) {
            // from player inventory
            if (!mergeStack(player.field_71071_by, false, sourceSlot, slots, false)) {
                return ItemStack.field_190927_a;
            }
        } else {
            // from the container's own inventory
            boolean isMachineOutput = !sourceSlot.func_75214_a(inputStack);
            if (!mergeStack(player.field_71071_by, true, sourceSlot, slots, !isMachineOutput)) {
                return ItemStack.field_190927_a;
            }
        }
        return copy;
    }

    /**
     * Try to merge the stack held by sourceSlot into the slots on the side chosen by moveToFrom
     *
     * @param from          The player's inventory
     * @param moveToFrom    Move to the "from"-inventory (true) or to the target inventory (false/not "from")
     * @param sourceSlot    Slot the stack is taken from
     * @param slots         List of slots
     * @param reverseOrder  If true start iterating the list backwards
     * @return true if at least part of the stack was moved
     */
    private static boolean mergeStack(InventoryPlayer from, boolean moveToFrom, Slot sourceSlot, List<Slot> slots, boolean reverseOrder) {
        ItemStack sourceStack = sourceSlot.func_75211_c();
        int originalSize = sourceStack.func_190916_E();
        int len = slots.size();
        // First pass: top up equal stacks already in target slots, and stop as soon as the source
        // is used up.
        if (sourceStack.func_77985_e()) {
            for (int idx = reverseOrder ? len - 1 : 0; sourceStack.func_190916_E() > 0 && (reverseOrder ? idx >= 0 : idx < len); idx += (reverseOrder ? -1 : 1)) {
                Slot targetSlot = slots.get(idx);
                // only consider slots of the target inventory
                if ((targetSlot.field_75224_c == from) == moveToFrom) {
                    // check if the item in it is equal to our source item, and the slot accepts it
                    ItemStack target = targetSlot.func_75211_c();
                    if (ItemStackHelper.areItemStacksEqual(sourceStack, target) && targetSlot.func_75214_a(sourceStack)) {
                        // Room is capped by both the slot limit and the item's own limit, e.g.
                        // limits 64 and 16 with 10 held leave room for 6.
                        int targetMax = Math.min(targetSlot.func_75219_a(), target.func_77976_d());
                        int toTransfer = Math.min(sourceStack.func_190916_E(), targetMax - target.func_190916_E());
                        if (toTransfer > 0) {
                            target.func_190920_e(target.func_190916_E() + toTransfer);
                            sourceStack.func_190920_e(sourceStack.func_190916_E() - toTransfer);
                            targetSlot.func_75218_e();
                        }
                    }
                }
            }
            // Fully merged, so the source slot is emptied and the empty-slot pass is skipped.
            if (sourceStack.func_190916_E() == 0) {
                sourceSlot.func_75215_d(ItemStack.field_190927_a);
                return true;
            }
        }

        // Second pass: the whole remainder goes into the first empty slot that accepts it. It is
        // never split across slots.
        for (int idx = reverseOrder ? len - 1 : 0; reverseOrder ? idx >= 0 : idx < len; idx += (reverseOrder ? -1 : 1)) {
            Slot targetSlot = slots.get(idx);
            // only consider slots of the target inventory
            if ((targetSlot.field_75224_c == from) == moveToFrom) {
                if (!targetSlot.func_75216_d() && targetSlot.func_75214_a(sourceStack)) {
                    // the slot is empty, and can contain the item, so put it in it
                    targetSlot.func_75215_d(sourceStack); // transfers ownership of the source ItemStack into the target slot
                    sourceSlot.func_75215_d(ItemStack.field_190927_a); // destroy the source stack
                    return true;
                }
            }
        }

        // part of the stack was merged, so the source slot has changed
        if (sourceStack.func_190916_E() != originalSize) {
            sourceSlot.func_75218_e();
            return true;
        }
        return false;
    }

    private Containers() {
    }
}
