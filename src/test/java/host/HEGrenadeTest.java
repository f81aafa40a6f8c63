/*
 * Throws two HE grenades from the client player and checks what the explosion did on the server
 * and the client. throwAndWait follows the grenade in the client world and returns the last block
 * it was seen in before it vanished; the test reads the block below that spot to see whether
 * terrain broke. The static Game must be assigned before the helper runs. Between the throws the
 * config is replaced so that the ground breaks, and the bot is healed and moved back so the second
 * health check only reflects the second blast.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.CounterGunsConfig;
import de.ixralia.counter_guns.entity.grenade.EntityHEGrenade;
import java.io.File;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A thrown HE grenade explodes after 40 ticks: entities near it are hurt, blood marks land on the blocks behind them, blocks break only with HE world damage on. */
class HEGrenadeTest {
    /**
     * Static because the static helper reads it; the test assigns it first.
     */
    static Game g;

    // Throws one (attack press, release) and waits for the explosion; where it exploded.
    static BlockPos throwAndWait() {
        // Cleared so the loop's empty check and the later get(0) only see sounds from this throw.
        g.client.sounds.clear();
        Input.pressAttack();
        g.tick(3);
        Input.releaseAttack();
        g.tick(3);
        // orElseThrow fails the test if no grenade reached the client world.
        Entity e = g.client.field_72996_f.stream().filter(x -> x instanceof EntityHEGrenade).findFirst().orElseThrow();
        BlockPos at = null;
        // Runs until the grenade is at least 39 ticks old and gone from the client; t caps the
        // wait at 45 ticks.
        for (int t = 0; e.field_70173_aa < 39 || g.client.field_72996_f.contains(e); t++) {
            assertTrue(t < 45 && g.client.sounds.isEmpty(), "no explosion before 40 ticks");
            // Updated every tick, so after the loop it holds the last position seen before
            // removal.
            at = new BlockPos(e.field_70165_t, e.field_70163_u, e.field_70161_v);
            g.tick();
        }
        return at;
    }

    @Test
    void hurtsNearbyEntitiesMarksBloodBreaksBlocksOnlyWithWorldDamage(@TempDir File dir) {
        g = Game.start(dir);
        EntityPlayerMP bot = g.join("Bot");
        bot.func_70107_b(2, 4, 24);
        for (BlockPos p : BlockPos.func_177980_a(new BlockPos(4, 4, 12), new BlockPos(4, 8, 36)))
            g.server.func_175656_a(p, Blocks.field_150348_b.func_176223_P()); // a wall behind the bot
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.grenadeHE, 2));
        Input.selectSlot(0);
        g.tick();
        BlockPos at = throwAndWait();
        assertTrue(bot.func_110143_aJ() < 20, "the bot near it is hurt");
        assertEquals(20, g.player.func_110143_aJ(), "the thrower far away is not");
        assertEquals("minecraft:entity.generic.explode", g.client.sounds.get(0).event.name.toString());
        assertEquals(Blocks.field_150348_b, g.client.func_180495_p(at.func_177977_b()).func_177230_c(), "no block broken");
        // One more tick so the blood marks reach the client before the frame is drawn.
        g.tick();
        assertTrue(Frame.render().quads.stream().anyMatch(q -> q.startsWith("world ") && q.endsWith("#3c0000 a=255")), "blood marks drawn");

        CounterGuns.config = new CounterGunsConfig(true, 50, 4, true);
        // Health is reset to full so that "hurt again" measures only the second explosion.
        bot.func_70606_j(20);
        bot.func_70107_b(2, 4, 24);
        at = throwAndWait();
        assertTrue(bot.func_110143_aJ() < 20, "hurt again");
        assertEquals(Blocks.field_150350_a, g.client.func_180495_p(at.func_177977_b()).func_177230_c(), "the ground below is blown away");
    }
}
