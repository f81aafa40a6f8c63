/*
 * Gives the Nova and 10 buckshot split over two slots, builds a stone wall at z = 6, and presses R
 * once. The loaded count is watched for 120 ticks: 8 loads at even 10-tick steps, 2 buckshot left.
 * The spray pattern stored in the gun's NBT and the aim are read before a shot. Each of the 20
 * pellets' expected wall point is then computed by casting a ray from the eyes and matched against
 * the black marks parsed from the rendered frame. Two more shots and another reload use the last 2
 * buckshot.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** R loads the Nova one buckshot per 10 ticks up to 8; a shot sends 20 pellets along the stored spray pattern. */
class ShotgunTest {
    @Test
    void reloadsShellByShellAndSpraysTwentyPelletsAlongThePattern(@TempDir File dir) {
        Game game = Game.start(dir);
        InventoryPlayer inv = game.serverPlayer.field_71071_by;
        inv.func_70299_a(0, new ItemStack(CounterGuns.nova));
        inv.func_70299_a(5, new ItemStack(CounterGuns.buckshot, 3));
        inv.func_70299_a(20, new ItemStack(CounterGuns.buckshot, 7));
        for (int x = -6; x <= 6; x++) for (int y = 4; y < 12; y++) game.server.func_175656_a(new BlockPos(x, y, 6), Blocks.field_150348_b.func_176223_P());
        game.tick();
        Input.pressKey(ClientProxy.reloadBinding);
        game.tick();
        Input.releaseKey(ClientProxy.reloadBinding);
        List<Integer> loads = new ArrayList<>();
        // n counts loads; t - 10 * n is recorded at each change, so loads 10 ticks apart give one
        // value, e.g. loads at t = 3, 13, 23 each record 3.
        for (int t = 0, n = 0; t < 120; t++, game.tick()) if (bullets(game) != n) loads.add(t - 10 * n++);
        assertEquals(8, loads.size(), "loads at 10-tick steps: " + loads);
        assertEquals(1, loads.stream().distinct().count(), "loads at 10-tick steps: " + loads);
        // 3 + 7 = 10 buckshot, 8 loaded, 2 left.
        assertEquals(2, inv.func_70301_a(5).func_190916_E() + inv.func_70301_a(20).func_190916_E());

        // the shot at the wall: 20 marks where the stored pattern points, one shell used
        int[] bits = game.player.func_184614_ca().func_77978_p().func_74759_k("nextSprayPattern");
        float pitch = game.player.field_70125_A, yaw = game.player.field_70759_as, spread = CounterGuns.nova.getConfig().standingInaccuracy;
        Vec3d eyes = game.player.func_174824_e(1);
        Input.pressAttack();
        Input.releaseAttack();
        game.tick(3);
        // 8 loaded minus the one shell shot.
        assertEquals(7, bullets(game));
        List<double[]> marks = new ArrayList<>();
        // Black world quads with both corners at z = 6 are the marks on the wall; each mark's
        // centre is the mean of its two corners.
        Matcher m = Pattern.compile("world ([-\\d.]+),([-\\d.]+),6.00-([-\\d.]+),([-\\d.]+),6.00 #000000").matcher(Frame.render().quads.toString());
        while (m.find()) marks.add(new double[]{(Double.parseDouble(m.group(1)) + Double.parseDouble(m.group(3))) / 2, (Double.parseDouble(m.group(2)) + Double.parseDouble(m.group(4))) / 2});
        assertEquals(20, marks.size());
        for (int i = 0; i < 20; i++) {
            double p = Math.toRadians(pitch + Float.intBitsToFloat(bits[2 * i]) * spread), y = Math.toRadians(yaw + Float.intBitsToFloat(bits[2 * i + 1]) * spread);
            // t scales the look vector (-sin y cos p, -sin p, cos y cos p) to reach the wall at z
            // = 6; e.g. yaw 0, pitch 0 and eyes at z 0.5 give t = 5.5 and a hit straight ahead at
            // eye height.
            double t = (6 - eyes.field_72449_c) / (Math.cos(y) * Math.cos(p)), x = eyes.field_72450_a - Math.sin(y) * Math.cos(p) * t, h = eyes.field_72448_b - Math.sin(p) * t;
            // Marks are not in pellet order, so any mark within 0.02 of the computed point counts.
            assertTrue(marks.stream().anyMatch(a -> Math.abs(a[0] - x) < 0.02 && Math.abs(a[1] - h) < 0.02), "pellet " + i + " at " + x + "," + h);
        }

        // two more shots, then R loads what buckshot is left and stops
        for (int i = 0; i < 2; i++) {
            game.tick(30);
            Input.pressAttack();
            Input.releaseAttack();
        }
        game.tick(30);
        Input.pressKey(ClientProxy.reloadBinding);
        // Two shots took 7 down to 5; held for 60 ticks, R loads the 2 buckshot left and stops at
        // 7, short of 8.
        game.tick(60);
        Input.releaseKey(ClientProxy.reloadBinding);
        assertEquals(7, bullets(game));
        assertEquals(0, inv.func_70301_a(5).func_190916_E() + inv.func_70301_a(20).func_190916_E());
    }

    /**
     * Reads the count from the stack the client sees in the main hand.
     */
    static int bullets(Game game) {
        return CounterGuns.nova.getRemainingBullets(game.player.func_184614_ca(), null, null);
    }
}
