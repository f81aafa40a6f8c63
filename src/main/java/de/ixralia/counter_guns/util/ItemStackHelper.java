/*
 * Compares item stacks and turns a stack into a one-line text definition and back again. The three
 * equality methods share one private check of item, metadata and tag. The two-argument form can
 * skip metadata, and the identity check also compares count. parse reports every malformed
 * definition as an InvalidStackDefinition.
 */
package de.ixralia.counter_guns.util;

import com.google.common.base.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;

public class ItemStackHelper {
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return areItemStacksEqual(a, b, true);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b, boolean checkMeta) {
        // The same reference, including two nulls, counts as equal, while exactly one null gives
        // false before any field is read.
        return a == b || a != null && b != null && areItemStacksEqualImplementation(a, b, checkMeta);
    }

    private static boolean areItemStacksEqualImplementation(ItemStack a, ItemStack b, boolean checkMeta) {
        // Items compare by reference and tags by equals, so two stacks without a tag match. With
        // checkMeta false, stacks that differ only in metadata still match.
        return a.func_77973_b() == b.func_77973_b() && (a.func_77960_j() == b.func_77960_j() || !checkMeta) && Objects.equal(a.func_77978_p(), b.func_77978_p());
    }

    public static boolean areItemStacksCompletelyIdentical(ItemStack a, ItemStack b) {
        // Unlike areItemStacksEqual, the count must also agree, so one stone and sixty-four stone
        // differ.
        return a == b || a != null && b != null && areItemStacksEqualImplementation(a, b, true) && a.func_190916_E() == b.func_190916_E();
    }

    /**
     * Writes the stack in the config format [count]x[registry name]@[metadata]|[nbt or null], e.g.
     * 1xminecraft:stone@0|null; parse reads it back.
     */
    public static String createParseForItemStack(ItemStack stack) {
        // A stack without a tag concatenates as the text null, which parse reads back as no tag.
        return stack.func_190916_E() + "x" + stack.func_77973_b().getRegistryName() + "@" + stack.func_77960_j() + "|" + stack.func_77978_p();
    }

    /**
     * The count ends at the first x, the registry name at the next @ and the metadata at the next |;
     * the rest is the NBT as JSON or null.
     */
    public static ItemStack parse(String s) throws InvalidStackDefinition {
        int x = s.indexOf('x');
        // Each search starts from the previous separator, e.g. 2xminecraft:stone@1|null gives x=1,
        // at=17, bar=19, count 2, name minecraft:stone and metadata 1.
        int at = s.indexOf('@', x);
        int bar = s.indexOf('|', at);
        // A missing separator and a lookup that returns null both leave item null and fail the
        // same way.
        Item item = x < 0 || at < 0 || bar < 0 ? null : Item.func_111206_d(s.substring(x + 1, at));
        if (item == null) throw new InvalidStackDefinition(s);
        try {
            ItemStack stack = new ItemStack(item, Integer.parseInt(s.substring(0, x)), Integer.parseInt(s.substring(at + 1, bar)));
            String nbt = s.substring(bar + 1);
            // Only the literal null skips the tag; any other text must parse as NBT.
            if (!nbt.equals("null")) stack.func_77982_d(JsonToNBT.func_180713_a(nbt));
            return stack;
        } catch (NumberFormatException | NBTException e) {
            throw new InvalidStackDefinition(s);
        }
    }

    public static class InvalidStackDefinition extends Exception {
        public InvalidStackDefinition(String definition) {
            super("Invalid ItemStack definition: " + definition);
        }
    }
}
