// Stand-in for Minecraft 1.11.2's CraftingManager (host API used by counter_guns); not the game's code.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The shaped crafting recipes, and the lookup of a 3x3 crafting grid. */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    /** Ingredient metadata that matches any metadata. */
    private static final int WILDCARD = 32767;
    private final List<ShapedRecipes> recipes = new ArrayList<>();

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<ShapedRecipes> func_77592_b() {
        return recipes;
    }

    /**
     * addRecipe: pattern rows (strings, or one String[]) of up to 3 characters, then pairs of a
     * character and its Item, Block or ItemStack; a space is an empty cell.
     */
    public ShapedRecipes func_92103_a(ItemStack result, Object... recipe) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        if (recipe[0] instanceof String[] array) {
            rows.addAll(List.of(array));
            i = 1;
        } else {
            while (recipe[i] instanceof String s) {
                rows.add(s);
                i++;
            }
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < recipe.length; i += 2) {
            Object o = recipe[i + 1];
            keys.put((Character) recipe[i], o instanceof ItemStack s ? s.func_77946_l() : o instanceof Item it ? new ItemStack(it, 1, WILDCARD)
                    : o instanceof Block b ? new ItemStack(b, 1, WILDCARD) : ItemStack.field_190927_a);
        }
        int width = rows.get(0).length(), height = rows.size();
        ItemStack[] input = new ItemStack[width * height];
        for (int k = 0; k < input.length; k++)
            input[k] = keys.getOrDefault(rows.get(k / width).charAt(k % width), ItemStack.field_190927_a);
        ShapedRecipes r = new ShapedRecipes(width, height, input, result);
        recipes.add(r);
        return r;
    }

    /** The result (a copy) of the first recipe the grid (9 stacks, row by row; null or empty = nothing) matches, else the empty stack. */
    public ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (ShapedRecipes r : recipes) if (r.matches(grid)) return r.func_77571_b().func_77946_l();
        return ItemStack.field_190927_a;
    }

    public static class ShapedRecipes {
        public final int width, height;
        public final ItemStack[] input;
        private final ItemStack output;

        public ShapedRecipes(int width, int height, ItemStack[] input, ItemStack output) {
            this.width = width;
            this.height = height;
            this.input = input;
            this.output = output;
        }

        public ItemStack func_77571_b() {
            return output;
        }

        /** The pattern placed anywhere in the grid, as it is or mirrored left-right. */
        public boolean matches(ItemStack[] grid) {
            for (int x = 0; x <= 3 - width; x++)
                for (int y = 0; y <= 3 - height; y++)
                    if (matchesAt(grid, x, y, false) || matchesAt(grid, x, y, true)) return true;
            return false;
        }

        private boolean matchesAt(ItemStack[] grid, int x, int y, boolean mirror) {
            for (int k = 0; k < 3; k++) {
                for (int l = 0; l < 3; l++) {
                    int m = k - x, n = l - y;
                    ItemStack want = m >= 0 && n >= 0 && m < width && n < height ? input[(mirror ? width - m - 1 : m) + n * width] : ItemStack.field_190927_a;
                    ItemStack have = grid[k + l * 3] == null ? ItemStack.field_190927_a : grid[k + l * 3];
                    if (want.func_190926_b() != have.func_190926_b()) return false;
                    if (!want.func_190926_b() && (want.func_77973_b() != have.func_77973_b()
                            || want.func_77960_j() != WILDCARD && want.func_77960_j() != have.func_77960_j())) return false;
                }
            }
            return true;
        }
    }
}
