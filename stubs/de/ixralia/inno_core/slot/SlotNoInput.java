// Stand-in for InnoCore's SlotNoInput (used by counter_guns' magazine table); not the library's code.
package de.ixralia.inno_core.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** An output slot: stacks can be taken out, none put in. */
public class SlotNoInput extends Slot {
    public SlotNoInput(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
