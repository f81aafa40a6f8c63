package host;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The crafting table makes the gun table, the magazine table and 8 buckshot (iron, gunpowder, iron in any row). */
class RecipesTest {
    /** What the crafting grid gives: rows of three cells, I iron ingot, B iron block, G gunpowder, C crafting table, space empty. */
    static String craft(String rows) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            char c = rows.charAt(i);
            Object o = c == 'I' ? Items.field_151042_j : c == 'B' ? Blocks.field_150339_S : c == 'G' ? Items.field_151016_H : c == 'C' ? Blocks.field_150462_ai : null;
            grid[i] = o == null ? ItemStack.field_190927_a : o instanceof Item ? new ItemStack((Item) o) : new ItemStack((Block) o);
        }
        ItemStack out = CraftingManager.func_77594_a().findMatchingRecipe(grid);
        return out.func_190926_b() ? "" : out.func_77973_b().getRegistryName() + " x" + out.func_190916_E();
    }

    @Test
    void tablesAndBuckshot(@TempDir File dir) {
        Game.start(dir);
        assertEquals("counter_guns:gun_table x1", craft("BIBICIBIB"));
        assertEquals("counter_guns:mag_table x1", craft("IGIGCGIGI"));
        for (String rows : new String[]{"IGI      ", "   IGI   ", "      IGI"}) assertEquals("counter_guns:buckshot x8", craft(rows));
    }
}
