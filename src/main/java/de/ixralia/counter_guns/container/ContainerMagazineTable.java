/*
 * Lays out the magazine table screen: five table slots, then 27 main-inventory slots and 9 hotbar
 * slots from the player. Slot 0 accepts only guns or magazines, slots 1 to 3 are plain, and slot 4
 * is the output, which the player cannot place into. Because slots are added in this order,
 * container indices are 0 to 4 for the table, 5 to 31 for the main inventory and 32 to 40 for the
 * hotbar. On close, the output is cleared and the server drops what is left at the table's
 * position.
 */
package de.ixralia.counter_guns.container;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.inventory.MagazineTableInventory;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.util.Containers;
import de.ixralia.inno_core.slot.SimpleSlot;
import de.ixralia.inno_core.slot.SlotNoInput;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ContainerMagazineTable extends AbstractContainer<MagazineTableInventory> {

    /**
     * Used only to place dropped items when the container closes.
     */
    private BlockPos pos;

    public ContainerMagazineTable(MagazineTableInventory inventory, EntityPlayer player, BlockPos pos) {
        super(inventory, player);
        this.pos = pos;
    }

    @Override
    protected void addSlots() {
        // The empty check compares against the shared empty stack by reference, and an empty stack
        // is rejected.
        func_75146_a(new Slot(inventory, 0, 24, 35) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                if (stack != ItemStack.field_190927_a) {
                    Item item = stack.func_77973_b();
                    return item instanceof ItemGun || item instanceof ItemMagazine;
                }
                return false;
            }
        });
        func_75146_a(new SimpleSlot(inventory, 1, 52, 35));
        func_75146_a(new SimpleSlot(inventory, 2, 70, 35));
        func_75146_a(new SimpleSlot(inventory, 3, 88, 35));
        // The output slot is index 4, and func_82846_b and func_75134_a depend on that index.
        func_75146_a(new SlotNoInput(inventory, 4, 145, 35));

        // player main inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices 9 to 35, laid out in rows at y 84, 102 and 120. For
                // example, row 1, column 0 gives inventory index 18 at x 8, y 102.
                this.func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // player hotbar
        for (int k = 0; k < 9; ++k) {
            // Hotbar inventory indices 0 to 8, in one row at y 142.
            this.func_75146_a(new Slot(player.field_71071_by, k, 8 + k * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Always true, so no distance or block check ever closes the screen.
        return true;
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // The output is emptied before dropping, so only the contents of slots 0 to 3 fall into
        // the world.
        inventory.func_70299_a(4, ItemStack.field_190927_a);
        // Only the server spawns the dropped item entities, which keeps clients from creating
        // duplicates.
        if (!player.field_70170_p.field_72995_K) InventoryHelper.func_180175_a(player.field_70170_p, pos, inventory);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // A stack in slot 4 is first taken with a count of 0, which uses up the recipe, before the
        // shared shift-click handling.
        if (index == 4 && inventory.func_70301_a(4) != ItemStack.field_190927_a) {
            inventory.func_70298_a(4, 0);
        }
        return transStackInSlot(player, index);
    }

    /**
     * Public so that shift-click handling can be reached without the slot-4 step above.
     */
    public ItemStack transStackInSlot(EntityPlayer player, int index) {
        return Containers.handleShiftClick(this, player, index);
    }
}
