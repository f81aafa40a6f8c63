package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.gui.GuiMagazineTable;
import de.ixralia.counter_guns.guns.ItemGun;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The magazine table crafts a magazine for the gun in slot 0, refills a magazine, makes shells; shift-click; closing drops the rest. */
class MagazineTableTest {
    static Game g;
    // the screen's table slots 0-4 and hotbar slots 0-8 (scaled 427x240, GUI corner at 125,37)
    static final int[] TABLE = {157, 185, 203, 221, 278};
    static final String SHELLS = "item_shell_standard x10{caliber:0.33799999952316284d}",
            FULL = "magazine_.338 x1{remainingBullets:10,loadedShells:{id:\"counter_guns:item_shell_standard\",Count:10b,Damage:0s,tag:{caliber:0.33799999952316284d}}}";

    static void click(int x, int y) {
        Input.clickScreen(x, y, 0);
        g.tick(2);
    }

    static void table(int slot) {
        click(TABLE[slot], 80);
    }

    static void hotbar(int slot) {
        click(141 + 18 * slot, 187);
    }

    static String str(ItemStack s) {
        String nbt = s.func_77978_p() == null || s.func_77973_b() instanceof ItemGun ? "" : s.func_77978_p().toString();
        return s.func_190926_b() ? "-" : s.func_77973_b().getRegistryName().func_110623_a() + " x" + s.func_190916_E() + nbt;
    }

    /** The server's table slots, then the player's non-empty slots and the stack on the mouse. */
    static String state() {
        List<String> t = new ArrayList<>(), p = new ArrayList<>();
        for (int i = 0; i < 5; i++) t.add(str(g.serverPlayer.field_71070_bA.field_75151_b.get(i).func_75211_c()));
        for (int i = 0; i < 36; i++) if (!g.serverPlayer.field_71071_by.func_70301_a(i).func_190926_b()) p.add(i + ":" + str(g.serverPlayer.field_71071_by.func_70301_a(i)));
        return t + " " + p + " " + str(g.serverPlayer.field_71071_by.func_70445_o());
    }

    @Test
    void craftRefillAndShells(@TempDir File dir) {
        g = Game.start(dir);
        BlockPos pos = new BlockPos(2, World.GROUND, 0);
        g.server.func_175656_a(pos, CounterGuns.magTable.func_176223_P());
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.awp));
        g.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151042_j, 12));
        g.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151016_H, 2));
        g.tick();
        Input.rightClickBlock(pos);
        g.tick();
        assertInstanceOf(GuiMagazineTable.class, Minecraft.func_71410_x().field_71462_r);

        // a gun in slot 0: the first magazine of its calibre and its ingredients are shown; iron in slot 1 gives it in slot 4
        hotbar(0);
        table(0);
        hotbar(1);
        table(1);
        List<String> items = Frame.render().items;
        assertTrue(items.containsAll(List.of("counter_guns:magazine_.338 x1 @149,44", "minecraft:iron_ingot x10 @177,90", "counter_guns:magazine_.338 x1 @270,72")), items.toString());
        assertEquals("[awp x1, iron_ingot x12, -, -, magazine_.338 x1] [2:gunpowder x2] -", state());
        click(171, 50); // the right arrow: the explosive magazine wants diamonds too
        items = Frame.render().items;
        assertTrue(items.containsAll(List.of("counter_guns:magazine_.338_explosive x1 @149,44", "minecraft:diamond x3 @195,90")), items.toString());
        assertEquals("[awp x1, iron_ingot x12, -, -, -] [2:gunpowder x2] -", state());
        click(143, 50);
        Input.shift = true;
        table(4); // taking the magazine uses 10 iron
        Input.shift = false;
        assertEquals("[awp x1, iron_ingot x2, -, -, -] [2:gunpowder x2, 9:magazine_.338 x1] -", state());

        // a magazine in slot 0 with the shells' ingredients gives 10 shells of .338; the shells in slot 1 refill it
        table(0);
        hotbar(1);
        click(141, 129); // the first slot of the main inventory
        table(0);
        hotbar(2);
        table(2);
        assertEquals("[magazine_.338 x1, iron_ingot x2, gunpowder x2, -, " + SHELLS + "] [1:awp x1] -", state());
        // shells shift-clicked in go to the empty slot 3, not onto the output that only shows them; then the gun finds no room
        g.serverPlayer.field_71071_by.func_70299_a(8, g.serverPlayer.field_71070_bA.field_75151_b.get(4).func_75211_c().func_77946_l());
        Input.shift = true;
        hotbar(8);
        hotbar(1);
        assertEquals("[magazine_.338 x1, iron_ingot x2, gunpowder x2, " + SHELLS + ", -] [1:awp x1] -", state());
        table(3);
        Input.shift = false;
        g.serverPlayer.field_71071_by.func_70299_a(8, ItemStack.field_190927_a);
        table(4);
        assertEquals("[magazine_.338 x1, -, -, -, -] [1:awp x1] " + SHELLS, state());
        table(1);
        assertEquals("[magazine_.338 x1, " + SHELLS + ", -, -, " + FULL + "] [1:awp x1] -", state());
        table(4);
        assertEquals("[-, -, -, -, -] [1:awp x1] " + FULL, state());
        hotbar(0);

        // shift-click moves a stack into the table and back; closing drops what is left at the table
        g.serverPlayer.field_71071_by.func_70299_a(4, new ItemStack(Items.field_151042_j, 12));
        Input.shift = true;
        hotbar(4);
        assertEquals("[-, iron_ingot x12, -, -, -] [0:" + FULL + ", 1:awp x1] -", state());
        table(1);
        hotbar(1);
        assertEquals("[awp x1, -, -, -, -] [0:" + FULL + ", 8:iron_ingot x12] -", state());
        hotbar(8);
        Input.shift = false;
        assertEquals("[awp x1, iron_ingot x12, -, -, magazine_.338 x1] [0:" + FULL + "] -", state());
        // a Nova (no magazines) swapped in for the AWP: no .338 magazine is shown or made any more
        g.serverPlayer.field_71071_by.func_70299_a(8, new ItemStack(CounterGuns.nova));
        g.tick();
        hotbar(8);
        table(0);
        g.tick(2); // the screen sees the Nova, and the server hears of it
        assertFalse(Frame.render().items.contains("counter_guns:magazine_.338 x1 @149,44"));
        assertEquals("[nova x1, iron_ingot x12, -, -, -] [0:" + FULL + "] awp x1", state());
        Input.closeScreen();
        g.tick();
        assertNull(Minecraft.func_71410_x().field_71462_r);
        List<String> drops = new ArrayList<>();
        for (Entity e : g.server.field_72996_f)
            if (e instanceof EntityItem) drops.add(str(((EntityItem) e).func_92059_d()) + (e.func_70092_e(2.5, 4.5, 0.5) < 0.5 ? " at the table" : ""));
        // the AWP on the mouse is dropped by the player; not the magazine slot 4 only shows
        assertEquals(List.of("awp x1", "nova x1 at the table", "iron_ingot x12 at the table"), drops);
    }
}
