package de.ixralia.counter_guns.util;

import com.google.common.base.Objects;

import net.minecraft.item.ItemStack;

public class ItemStackHelper {
    /**
     * Metadata is compared by default.
     */
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return areItemStacksEqual(a, b, true);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b, boolean checkMeta) {
        // The same reference, including two nulls, counts as equal. Exactly one null is never
        // equal. && binds before ||.
        return a == b || a != null && b != null && areItemStacksEqualImplementation(a, b, checkMeta);
    }

    private static boolean areItemStacksEqualImplementation(ItemStack a, ItemStack b, boolean checkMeta) {
        // With checkMeta false only metadata is ignored. NBT is compared with Objects.equal, so
        // two null tags count as equal.
        return a.func_77973_b() == b.func_77973_b() && (a.func_77960_j() == b.func_77960_j() || !checkMeta) && Objects.equal(a.func_77978_p(), b.func_77978_p());
    }

    public static boolean areItemStacksCompletelyIdentical(ItemStack a, ItemStack b) {
        // The same as the metadata-checking equality, plus equal stack sizes.
        return a == b || a != null && b != null && areItemStacksEqualImplementation(a, b, true) && a.field_77994_a == b.field_77994_a;
    }
}
