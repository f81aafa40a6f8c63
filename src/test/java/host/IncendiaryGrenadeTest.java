package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An incendiary grenade thrown onto the ground sets fire in a radius-3 disc on solid ground (here at negative x and z). */
class IncendiaryGrenadeTest {
    @Test
    void fireDiscOnSolidGround(@TempDir File dir) {
        Game g = Game.start(dir);
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.grenadeIncendiary));
        int o = -4; // the player stands in block (-4, -4)
        g.serverPlayer.func_70107_b(o + 0.5, 4, o + 0.5);
        // the ground around the feet: a 2-deep pit at (2, 0), a block on top at (-2, 0), a 4-deep shaft at (0, 2)
        for (int y = 2; y < 4; y++) g.server.func_175656_a(new BlockPos(o + 2, y, o), Blocks.field_150350_a.func_176223_P());
        g.server.func_175656_a(new BlockPos(o - 2, 4, o), Blocks.field_150348_b.func_176223_P());
        for (int y = 0; y < 4; y++) g.server.func_175656_a(new BlockPos(o, y, o + 2), Blocks.field_150350_a.func_176223_P());
        Input.selectSlot(0);
        Input.turn(0, 90); // looks down at its feet
        g.tick();
        Input.pressUse();
        g.tick(3);
        Input.releaseUse();
        g.tick(20);
        Set<String> expected = new TreeSet<>(), fire = new TreeSet<>();
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++)
                if (x * x + z * z <= 9 && !(x == -2 && z == 0) && !(x == 0 && z == 2)) expected.add(o + x + "," + (x == 2 && z == 0 ? 2 : 4) + "," + (o + z));
        for (BlockPos p : BlockPos.func_177980_a(new BlockPos(o - 6, -1, o - 6), new BlockPos(o + 6, 8, o + 6)))
            if (g.client.func_180495_p(p).func_177230_c() == Blocks.field_150480_ab) fire.add(p.func_177958_n() + "," + p.func_177956_o() + "," + p.func_177952_p());
        assertEquals(expected, fire);
        assertTrue(g.client.field_72996_f.stream().noneMatch(e -> e.getClass().getSimpleName().contains("Grenade")), "it burnt up");
    }
}
