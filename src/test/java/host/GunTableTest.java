package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.gui.GuiGunTable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gun table's wheel lists a wedge's recipes; Craft has the server take the ingredients and give the item. */
class GunTableTest {
    static String inv(EntityPlayer p) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            ItemStack s = p.field_71071_by.func_70301_a(i);
            if (!s.func_190926_b()) l.add(s.func_77973_b().getRegistryName().func_110623_a() + " x" + s.func_190916_E());
        }
        return String.join(", ", l);
    }

    static String rows() {
        return String.join(" ", Frame.render().strings.stream().filter(s -> !s.matches(".* @\\d+,2[23]\\d #ffffff")).toList());
    }

    @Test
    void craftFromTheWheel(@TempDir File dir) {
        Game g = Game.start(dir);
        BlockPos pos = new BlockPos(2, World.GROUND, 0);
        g.server.func_175656_a(pos, CounterGuns.gunTable.func_176223_P());
        g.tick();
        Input.rightClickBlock(pos);
        g.tick();
        assertInstanceOf(GuiGunTable.class, Minecraft.func_71410_x().field_71462_r);
        String wheel = rows();
        assertTrue(wheel.contains("Rifles @220,163") && wheel.contains("SMGs @251,120") && wheel.contains("Grenades @139,120"), wheel);
        Input.clickScreen(238, 163, 0); // the rifle wedge, lower right of the centre
        g.serverPlayer.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150339_S, 8));
        g.serverPlayer.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150359_w, 4));
        g.tick();
        Input.clickScreen(150, 25, 0); // the AUG's row
        Frame f = Frame.render();
        String items = String.join(" ", f.items);
        assertTrue(items.contains("counter_guns:ak_47 x1 @142,2 minecraft:log x3 @242,2 minecraft:iron_block x3 @258,2 counter_guns:aug x1 @142,22 minecraft:iron_block x4 @242,22 "
                + "minecraft:glass x4 @258,22 counter_guns:awp x1 @142,42 ") && items.contains("counter_guns:scar_20 x1 @142,62"), items);
        assertTrue(f.quads.contains("screen 142,20-306,40 #0000ff a=136") && f.quads.contains("screen 242,22-258,38 #00ff00 a=255"), f.quads.toString());
        assertTrue(f.strings.contains("Craft @316,26 #e0e0e0"), f.strings.toString());
        Input.clickScreen(320, 30, 0);
        g.tick(2);
        assertEquals("iron_block x4, aug x1", inv(g.serverPlayer));
        Input.clickScreen(320, 30, 0); // the button is still there, but the glass is gone: the server takes nothing
        g.tick(2);
        assertEquals("iron_block x4, aug x1", inv(g.serverPlayer));
        Input.clickScreen(150, 25, 0);
        assertTrue(rows().contains("Craft @316,26 #a0a0a0"));

        // up moves the list on by a row, down back; the rows shown are the ones chosen
        Input.clickScreen(414, 10, 0);
        Input.clickScreen(414, 10, 0);
        assertTrue(rows().matches(".*Back @28,6 #e0e0e0 AWP @160,6 .* SCAR-20 @160,26 .*"), rows());
        Input.clickScreen(414, 230, 0);
        g.serverPlayer.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150359_w, 4));
        g.tick();
        Input.clickScreen(150, 5, 0); // the first row shown is the AUG's
        Input.clickScreen(320, 10, 0);
        g.tick(2);
        assertEquals("aug x1, aug x1", inv(g.serverPlayer));

        // Back returns to the wheel; the grenade wedge lists the grenades, a right click returns too
        Input.clickScreen(20, 10, 0);
        g.tick();
        assertEquals(wheel, rows());
        Input.clickScreen(173, 120, 0);
        g.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151042_j, 1)); // too few: the 3 iron are taken from the next stack
        g.serverPlayer.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151042_j, 3));
        g.serverPlayer.field_71071_by.func_70441_a(new ItemStack(Items.field_151016_H, 3));
        g.tick();
        Input.clickScreen(150, 5, 0);
        assertTrue(rows().matches(".*Craft @316,6 #e0e0e0 Back @28,6 #e0e0e0 HE Grenade @160,6 .* Flashbang @160,26 .* Molotov @160,46 .* Smoke Grenade @160,66 .*"), rows());
        Input.clickScreen(320, 10, 0);
        g.tick(2);
        assertEquals("aug x1, aug x1, iron_ingot x1, he_grenade x1", inv(g.serverPlayer));
        Input.clickScreen(150, 5, 1);
        g.tick();
        assertEquals(wheel, rows());
    }
}
