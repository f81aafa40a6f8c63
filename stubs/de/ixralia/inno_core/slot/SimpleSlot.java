// Stand-in for InnoCore's SimpleSlot (used by counter_guns' magazine table); not the library's code.
package de.ixralia.inno_core.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/** A plain slot that takes any stack. */
public class SimpleSlot extends Slot {
    public SimpleSlot(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
