package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import java.io.File;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A smoke grenade at rest makes the client spawn huge smoke that lasts 400 ticks; landing on fire puts it out. */
class SmokeGrenadeTest {
    static Game g;

    // Throws the grenade in the slot a few blocks ahead (use press, release) and follows it until it is gone.
    static Entity throwFrom(int slot) {
        Input.selectSlot(slot);
        g.tick();
        Input.pressUse();
        g.tick(3);
        Input.releaseUse();
        g.tick(3);
        Entity e = g.client.field_72996_f.stream().filter(x -> x instanceof EntityGrenade).findFirst().orElseThrow();
        for (int t = 0; g.client.field_72996_f.contains(e); t++) {
            assertTrue(t < 100 && smoke().isEmpty(), "no smoke in flight");
            g.tick();
        }
        return e;
    }

    static List<Particle> smoke() {
        return Minecraft.func_71410_x().field_71452_i.particles;
    }

    static long fires() {
        long n = 0;
        for (BlockPos p : BlockPos.func_177980_a(new BlockPos(-12, 3, -20), new BlockPos(4, 6, 0)))
            if (g.client.func_180495_p(p).func_177230_c() == Blocks.field_150480_ab) n++;
        return n;
    }

    @Test
    void smokeAtRestLasts400TicksAndPutsOutFire(@TempDir File dir) {
        g = Game.start(dir);
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.grenadeSmoke, 2));
        g.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(CounterGuns.grenadeIncendiary));
        Entity e = throwFrom(0);
        assertTrue(e.field_70173_aa > 15, "not at the first bounce, once it lies still");
        int n = smoke().size();
        assertTrue(n > 0 && Frame.render().particles == n, "smoke seen");
        assertTrue(smoke().stream().allMatch(p -> p.toString().startsWith("EntityHugeSmokeFX") && p.toString().contains("/400 scale")), smoke().get(0).toString());
        g.tick(399);
        assertEquals(n, smoke().size(), "still there");
        g.tick(2);
        assertEquals(0, smoke().size(), "gone after 400 ticks");

        g.serverPlayer.func_70107_b(-3.5, 4, -12); // at negative x and z, the smoke's disc is around the block it lands in
        throwFrom(1);
        assertTrue(fires() > 20, "the incendiary set the ground on fire");
        g.client.sounds.clear();
        g.server.func_175656_a(new BlockPos(-8, 4, -11), Blocks.field_150480_ab.func_176223_P()); // 4 blocks from the one the smoke lands in
        throwFrom(0);
        assertEquals(0, fires(), "put out");
        assertFalse(smoke().isEmpty());
        assertEquals("counter_guns:smoke_explode", g.client.sounds.get(0).event.name.toString());
    }
}
