package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Attack/use press and release orders throw a grenade at their strength; one grenade used (none in creative); it falls and bounces at half speed. */
class ThrowGrenadeTest {
    static Game g;

    // Presses (L attack, R use) and releases (l, r) one after another; the grenades that flew off.
    static List<Entity> play(String keys) {
        List<Entity> before = new ArrayList<>(g.server.field_72996_f);
        for (char c : keys.toCharArray()) {
            switch (c) {
                case 'L' -> Input.pressAttack();
                case 'R' -> Input.pressUse();
                case 'l' -> Input.releaseAttack();
                default -> Input.releaseUse();
            }
            g.tick(3);
        }
        return g.server.field_72996_f.stream().filter(e -> e instanceof EntityGrenade && !before.contains(e)).toList();
    }

    // The mean launch speed of ten throws (the throw spreads the direction a little).
    static double speed(String keys) {
        double sum = 0;
        for (int i = 0; i < 10; i++) {
            List<Entity> thrown = play(keys);
            assertEquals(1, thrown.size(), keys);
            Entity e = thrown.get(0);
            sum += Math.hypot(e.field_70159_w, e.field_70179_y) / Math.pow(0.99, e.field_70173_aa);
        }
        return sum / 10;
    }

    @Test
    void throwStrengthUseAndBounce(@TempDir File dir) {
        g = Game.start(dir);
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.grenadeSmoke, 64));
        Input.selectSlot(0);
        g.tick();
        for (Object[] c : new Object[][]{{"Ll", 1.0}, {"LRlr", 0.66}, {"RLrl", 0.33}, {"Rr", 0.1}})
            assertEquals(1.5 * (double) c[1], speed((String) c[0]), 0.01 * 1.5 * (double) c[1], (String) c[0]);
        Input.sneak(true);
        assertEquals(1.5 * 1.02, speed("Ll"), 0.015);
        Input.sneak(false);
        Input.sprint(true);
        assertEquals(1.5 * 1.2, speed("Ll"), 0.018);
        Input.sprint(false);
        assertEquals(64 - 60, g.player.field_71071_by.func_70301_a(0).func_190916_E());
        g.serverPlayer.field_71075_bZ.field_75098_d = true;
        Entity e = play("Ll").get(0);
        assertEquals(4, g.player.field_71071_by.func_70301_a(0).func_190916_E());
        // it flies, falls, and bounces off the ground with half its speed
        double[] m = {e.field_70159_w, e.field_70181_x, e.field_70179_y};
        while (e.field_70179_y > m[2] * 0.9) {
            m = new double[]{e.field_70159_w, e.field_70181_x, e.field_70179_y};
            assertTrue(e.field_70163_u >= 4, "above the ground");
            g.tick();
        }
        assertTrue(m[1] < -0.2);
        assertEquals(m[2] * 0.5 * 0.99, e.field_70179_y, 1e-9);
        assertEquals(-m[1] * 0.5 * 0.99 - 0.03, e.field_70181_x, 1e-9);
        // the pin pulled with attack, let go on an empty slot: the next use-use throw goes at its strength
        play("L");
        Input.selectSlot(1);
        play("l");
        Input.selectSlot(0);
        assertEquals(1.5 * 0.1, speed("Rr"), 0.0015);
    }
}
