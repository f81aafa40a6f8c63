/*
 * Runs the magazine table screen with explosive AWP ammo turned off in the config file, using
 * MagazineTableTest's click and state helpers. Those helpers read the static MagazineTableTest.g,
 * so that field is assigned before any click. The AWP goes into table slot 0 and the right arrow
 * is pressed, which must still show the plain .338 magazine. The explosive magazine and shell
 * ingredients then go in with no shells offered. Swapping the plain magazine in brings shells, and
 * swapping back removes them.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The magazine table with the explosive AWP ammo turned off: the arrows never reach its magazine, and the table neither refills it nor makes its shells, nor leaves another magazine's output. */
class MagazineTableNoExplosiveTest {
    @Test
    void explosiveMagazineOffered(@TempDir File dir) throws Exception {
        // Written before Game.start so the setting is read at startup.
        ConfigFileTest.write(dir, "guns {\n    B:\"High Explosive AWP ammo available\"=false\n}\n");
        MagazineTableTest.g = Game.start(dir);
        Game g = MagazineTableTest.g;
        BlockPos pos = new BlockPos(2, World.GROUND, 0);
        g.server.func_175656_a(pos, CounterGuns.magTable.func_176223_P());
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.awp));
        g.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(CounterGuns.m_0_338_explosive));
        g.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151042_j, 15));
        g.serverPlayer.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151016_H, 10));
        g.serverPlayer.field_71071_by.func_70299_a(4, new ItemStack(Blocks.field_150335_W, 3));
        g.tick();
        Input.rightClickBlock(pos);
        g.tick();
        // Picks the AWP up onto the mouse, then drops it into table slot 0.
        MagazineTableTest.hotbar(0);
        MagazineTableTest.table(0);
        MagazineTableTest.click(171, 50);
        assertTrue(Frame.render().items.contains("counter_guns:magazine_.338 x1 @149,44"));
        MagazineTableTest.table(0);
        MagazineTableTest.hotbar(0);
        Input.shift = true;
        for (int i = 1; i <= 4; i++) MagazineTableTest.hotbar(i);
        // The output slot stays empty even with iron, gunpowder and TNT present.
        assertEquals("[magazine_.338_explosive x1, iron_ingot x15, gunpowder x10, tnt x3, -] [0:awp x1] -", MagazineTableTest.state());
        // the plain .338 magazine's shells are offered; swapping the explosive magazine back in takes the offer away
        MagazineTableTest.table(3);
        // The shift-click just before moved the TNT to player slot 8.
        Input.shift = false;
        g.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(CounterGuns.m_0_338));
        g.tick();
        MagazineTableTest.hotbar(5);
        MagazineTableTest.table(0);
        // The caliber is the float 0.338 widened to a double.
        assertEquals("[magazine_.338 x1, iron_ingot x15, gunpowder x10, -, item_shell_standard x10{caliber:0.33799999952316284d}] [0:awp x1, 8:tnt x3] magazine_.338_explosive x1", MagazineTableTest.state());
        MagazineTableTest.table(0);
        assertEquals("[magazine_.338_explosive x1, iron_ingot x15, gunpowder x10, -, -] [0:awp x1, 8:tnt x3] magazine_.338 x1", MagazineTableTest.state());
    }
}
