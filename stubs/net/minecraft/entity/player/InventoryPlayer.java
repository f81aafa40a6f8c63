// Stand-in for Minecraft 1.11.2's InventoryPlayer (host API used by counter_guns); not the game's code.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour, 40 the offhand. */
public class InventoryPlayer implements IInventory {
    private final ItemStack[] slots = new ItemStack[41];
    private final List<ItemStack> list = Arrays.asList(slots);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack held = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public static int func_70451_h() {
        return 9;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? slots[field_70461_c] : ItemStack.field_190927_a;
    }

    /** The stack held on the mouse in a container screen. */
    public ItemStack func_70445_o() {
        return held;
    }

    public void func_70437_b(ItemStack stack) {
        held = stack;
    }

    /** First empty main slot, or -1. */
    public int func_70447_i() {
        for (int i = 0; i < 36; i++) if (slots[i].func_190926_b()) return i;
        return -1;
    }

    /** First main slot whose stack has the same item, metadata and tag, or -1. */
    public int func_184429_b(ItemStack stack) {
        for (int i = 0; i < 36; i++)
            if (!slots[i].func_190926_b() && ItemStack.func_179545_c(stack, slots[i]) && ItemStack.func_77970_a(stack, slots[i])) return i;
        return -1;
    }

    private boolean canMerge(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b) && a.func_77985_e()
                && a.func_190916_E() < Math.min(a.func_77976_d(), func_70297_j_());
    }

    /**
     * Adds as much of the stack as fits: first onto equal stacks (selected slot, offhand, then main
     * slots), then into empty main slots. The stack shrinks by what went in; true if anything did
     * (in creative mode whatever does not fit is used up as well).
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int start = stack.func_190916_E();
        while (!stack.func_190926_b()) {
            int slot = canMerge(func_70448_g(), stack) ? field_70461_c : canMerge(slots[40], stack) ? 40 : -1;
            for (int i = 0; i < 36 && slot < 0; i++) if (canMerge(slots[i], stack)) slot = i;
            if (slot < 0) slot = func_70447_i();
            if (slot < 0) break;
            if (slots[slot].func_190926_b()) {
                slots[slot] = stack.func_77946_l();
                slots[slot].func_190920_e(0);
            }
            int n = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()) - slots[slot].func_190916_E());
            if (n <= 0) break;
            slots[slot].func_190917_f(n);
            stack.func_190918_g(n);
        }
        if (!stack.func_190926_b() && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < start;
    }

    /** Removes this very stack (by identity) from whichever slot holds it. */
    public void func_184437_d(ItemStack stack) {
        for (int i = 0; i < slots.length; i++) if (slots[i] == stack) slots[i] = ItemStack.field_190927_a;
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public boolean func_191420_l() {
        for (ItemStack s : slots) if (!s.func_190926_b()) return false;
        return true;
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < slots.length ? slots[index] : ItemStack.field_190927_a;
    }

    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(list, index, count);
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(list, index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < slots.length) slots[index] = stack == null ? ItemStack.field_190927_a : stack;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public String func_70005_c_() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    /** The name translated (the game's TextComponentTranslation, read as text). */
    public ITextComponent func_145748_c_() {
        return new TextComponentString(I18n.func_135052_a(func_70005_c_()));
    }
}
