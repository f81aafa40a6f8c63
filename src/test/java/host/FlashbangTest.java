package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.entity.grenade.EntityFlashGrenade;
import java.io.File;
import javax.vecmath.Vector3d;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A flashbang thrown near the player goes off after 40 ticks; facing it with a clear line, the screen turns white by angle and distance and fades. */
class FlashbangTest {
    static Game g;

    // Throws one a few blocks ahead (use press, release); once it lies still, turns the view by yaw and
    // places the blocks; returns it after the bang.
    static Entity bang(float yaw, BlockPos... wall) {
        g.client.sounds.clear();
        Input.pressUse();
        g.tick(3);
        Input.releaseUse();
        g.tick(3);
        Entity e = g.client.field_72996_f.stream().filter(x -> x instanceof EntityFlashGrenade).findFirst().orElseThrow();
        g.tick(30);
        Input.turn(yaw, 0);
        for (BlockPos p : wall) g.server.func_175656_a(p, Blocks.field_150348_b.func_176223_P());
        while (g.client.field_72996_f.contains(e)) g.tick();
        return e;
    }

    static String white() {
        return Frame.render().quads.stream().filter(q -> q.matches("(overlay|screen) 0,0-854,480 #ffffff a=\\d+")).findFirst().orElse(null);
    }

    @Test
    void flashByAngleAndDistanceFadesOverScreens(@TempDir File dir) {
        g = Game.start(dir);
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.grenadeFlashbang, 4));
        g.server.func_175656_a(new BlockPos(3, 4, 0), CounterGuns.gunTable.func_176223_P());
        Input.selectSlot(0);
        g.tick();
        Entity e = bang(0);
        assertEquals("counter_guns:flashbang_explode", g.client.sounds.get(0).event.name.toString());
        assertEquals("overlay 0,0-854,480 #ffffff a=254", white(), "facing it: full white");
        Input.rightClickBlock(new BlockPos(3, 4, 0));
        assertNotNull(Minecraft.func_71410_x().field_71462_r);
        assertEquals("screen 0,0-854,480 #ffffff a=254", white(), "over the open screen too");
        Input.closeScreen();
        fade();
        assertNull(white());

        // turned 60 degrees away: 255 / angle x (1 - distance / radius 50)
        e = bang(60);
        Vector3d toPlayer = new Vector3d(g.player.field_70165_t - e.field_70165_t, g.player.field_70163_u - e.field_70163_u, g.player.field_70161_v - e.field_70161_v);
        Vec3d look = g.player.func_70040_Z();
        double angle = toPlayer.angle(new Vector3d(-look.field_72450_a, -look.field_72448_b, -look.field_72449_c));
        assertEquals(Math.PI / 3, angle, 0.1);
        double flash = 255 / angle * (1 - toPlayer.length() / 50);
        for (int i = 0; i < 2; i++) flash -= 100 / flash; // the tick it came in fades it twice
        assertEquals(flash, ClientProxy.flashStrength, 0.05);
        fade();
        Input.turn(-60, 0);
        bang(180);
        assertEquals(0, ClientProxy.flashStrength, "facing away: none");
        Input.turn(-180, 0);
        bang(0, new BlockPos(0, 4, 1), new BlockPos(0, 5, 1));
        assertEquals(0, ClientProxy.flashStrength, "behind a wall: none");
    }

    static void fade() {
        for (int t = 0; ClientProxy.flashStrength > 0; t++) {
            assertTrue(t < 300, "fades");
            g.tick();
        }
    }
}
