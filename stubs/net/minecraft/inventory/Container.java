// Stand-in for Minecraft 1.11.2's Container (host API used by counter_guns); not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();

    /**
     * Only appends the slot, unlike the game's version, which also sets the slot's number and adds
     * an entry to the container's list of tracked stacks.
     */
    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    /** The stacks of all slots, in slot order. */
    public List<ItemStack> func_75138_a() {
        List<ItemStack> list = new ArrayList<>();
        for (Slot s : field_75151_b) list.add(s.func_75211_c());
        return list;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** Closing: a stack still held on the mouse is dropped (on the server). */
    public void func_75134_a(EntityPlayer player) {
        ItemStack held = player.field_71071_by.func_70445_o();
        if (held.func_190926_b()) return;
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        if (!player.field_70170_p.field_72995_K)
            player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, held));
    }

    /** Shift-click: moves the slot's stack elsewhere; nothing by default. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * slotClick. PICKUP (dragType 0 left, 1 right): take all/half into the mouse, put all/one down,
     * merge equal stacks, or swap. QUICK_MOVE: func_82846_b until it moves nothing more. Returns the
     * slot's stack as it was before.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        // Any slot id outside the list, -999 included, returns the empty stack and leaves the held
        // stack alone, whereas the game drops the held stack (left button) or one item of it
        // (right button) on a PICKUP at -999.
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        ItemStack before = slot.func_75211_c().func_77946_l();
        if (type == ClickType.QUICK_MOVE) {
            for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b()
                    && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
            }
            return before;
        }
        if (type != ClickType.PICKUP) return before;
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o(), inSlot = slot.func_75211_c();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                slot.func_75215_d(held.func_77979_a(n));
            }
        } else if (slot.func_82869_a(player)) {
            if (held.func_190926_b()) {
                held = slot.func_75209_a(dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2);
                if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                inv.func_70437_b(held);
                slot.func_190901_a(player, held);
            } else if (slot.func_75214_a(held)) {
                if (ItemStack.func_179545_c(held, inSlot) && ItemStack.func_77970_a(held, inSlot)) {
                    int room = Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E();
                    int n = Math.max(0, Math.min(dragType == 0 ? held.func_190916_E() : 1, room));
                    held.func_190918_g(n);
                    inSlot.func_190917_f(n);
                } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                    slot.func_75215_d(held);
                    inv.func_70437_b(inSlot);
                }
            } else if (ItemStack.func_179545_c(held, inSlot) && ItemStack.func_77970_a(held, inSlot)
                    && held.func_190916_E() + inSlot.func_190916_E() <= held.func_77976_d()) {
                held.func_190917_f(slot.func_75209_a(inSlot.func_190916_E()).func_190916_E());
                if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, held);
            }
            slot.func_75218_e();
        }
        if (inv.func_70445_o().func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
        return before;
    }
}
