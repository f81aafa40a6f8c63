// Stand-in for Minecraft 1.11.2's ItemStackHelper (host API used by counter_guns); not the game's code.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemStackHelper {
    /** Splits up to count off the stack at index; a slot left with nothing holds the empty stack. */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        if (index < 0 || index >= stacks.size() || stacks.get(index).func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = stacks.get(index).func_77979_a(count);
        if (stacks.get(index).func_190926_b()) stacks.set(index, ItemStack.field_190927_a);
        return taken;
    }

    /** Empties the slot and returns what it held. */
    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        if (index < 0 || index >= stacks.size()) return ItemStack.field_190927_a;
        return stacks.set(index, ItemStack.field_190927_a);
    }
}
