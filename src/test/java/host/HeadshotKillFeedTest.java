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

/** Head shots deal the gun's damage times the headshot multiplier; the kill reaches the client's kill feed (drawn for 60 ticks: KillFeedDrawnTest). */
class HeadshotKillFeedTest {
    @Test
    void headshotsUntilDeadThenKillFeedEntry(@TempDir File dir) throws Exception {
        ConfigFileTest.write(dir, "guns {\n    S:\"Headshot damage mulitplier\"=1.5\n}\n");
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.p250, CounterGuns.m_0_40);
        EntityPlayerMP bob = Shots.bob(5.5); // eyes level with the player's: the shot meets the head first
        // Bob steps aside after the client's trace: the server tests him where the client hit him
        g.server.func_175656_a(new BlockPos(0, 5, 7), Blocks.field_150348_b.func_176223_P()); // the shot's path ends in a wall
        g.tick(); // Bob shows on the client
        Input.pressAttack();
        Input.releaseAttack();
        g.tick();
        bob.func_70107_b(1.2, 4, 5.5);
        g.tick(1 + CounterGuns.p250.getShootingCooldown());
        assertEquals(12.5F, bob.func_110143_aJ());
        bob.func_70107_b(0.5, 4, 5.5);
        g.tick();
        for (float health : new float[]{5F, 0F}) {
            assertTrue(ClientIngameRenderer.messages.isEmpty());
            Shots.fire();
            assertEquals(health, bob.func_110143_aJ()); // 5 x 1.5 a shot
        }
        assertEquals(1, ClientIngameRenderer.messages.size());
        ClientIngameRenderer.DeathMessage m = ClientIngameRenderer.messages.get(0);
        assertEquals("Player p250 headshot=true Bob", m.killer + " " + m.gun.getRegistryName().func_110623_a() + " headshot=" + m.headshot + " " + m.killed);

        // Carl stands a block higher, close by, and Dave behind him: the shot meets Carl's legs before Dave's head
        Input.turn(180, 2.5F);
        EntityPlayerMP dave = g.join("Dave"), carl = g.join("Carl");
        dave.func_70107_b(0.5, 4, -5.5);
        g.server.func_175656_a(new BlockPos(0, 4, -2), Blocks.field_150348_b.func_176223_P());
        carl.func_70107_b(0.5, 5, -1.5);
        g.tick();
        Shots.fire();
        assertEquals("20.0 15.0", dave.func_110143_aJ() + " " + carl.func_110143_aJ()); // a body hit: 5, not 5 x 1.5
    }
}
