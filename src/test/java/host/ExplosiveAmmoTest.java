package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.rendering.ClientIngameRenderer;
import java.io.File;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With the .338 explosive magazine in the AWP a hit entity explodes 30 ticks later, a hit block at once. */
class ExplosiveAmmoTest {
    @Test
    void hitEntityExplodesLaterHitBlockAtOnce(@TempDir File dir) {
        Game g = Game.start(dir);
        BlockPos wall = new BlockPos(-20, 5, 0), underBob = new BlockPos(0, 3, 12);
        g.server.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        Shots.arm(g, CounterGuns.awp, CounterGuns.m_0_338_explosive);
        EntityPlayerMP bob = Shots.bob(12.5), carl = g.join("Carl");
        carl.func_70107_b(7.5, 4, 12.5);
        Input.turn(0, 3);
        Input.pressAttack();
        Input.releaseAttack();
        int ticks = 0;
        while (g.server.func_180495_p(underBob).func_177230_c() != Blocks.field_150350_a && ticks < 100) {
            assertEquals(20F, bob.func_110143_aJ());
            g.tick();
            ticks++;
        }
        // tick 1 carries the click to the server, tick 2 shoots and counts the bomb's 30 ticks down to 29, tick 31 counts the last and explodes
        assertEquals(31, ticks);
        assertEquals(0F, bob.func_110143_aJ());
        assertTrue(ClientIngameRenderer.messages.isEmpty()); // a blast is no gun kill: not in the kill feed
        assertEquals(20F, g.serverPlayer.func_110143_aJ()); // out of the blast
        Input.turn(90, -3); // to the wall on the left: Bob's body still lies ahead
        g.tick(20); // the AWP's cooldown
        assertEquals(8.14, carl.field_70165_t, 0.01); // 7 blocks aside: pushed 0.64 away by the one blast (twice that if it hit twice)
        Input.pressAttack();
        Input.releaseAttack();
        g.tick(2);
        assertEquals(Blocks.field_150350_a, g.server.func_180495_p(wall).func_177230_c());
    }
}
