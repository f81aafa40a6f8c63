package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Bullet and blood marks are drawn in the world; they go when their block is gone or after 12000 ticks. */
class MarksDrawnTest {
    static final Pattern MARK = Pattern.compile("world (-?[\\d.]+),(-?[\\d.]+),(-?[\\d.]+)-(-?[\\d.]+),(-?[\\d.]+),(-?[\\d.]+) (#\\w+) a=255");

    /** The marks drawn with that colour, as {x, z} of their centre; each lies flat on top of the ground (y 4), 0.1 wide. */
    static List<double[]> marks(String colour) {
        List<double[]> out = new ArrayList<>();
        for (String q : Frame.render().quads) {
            Matcher m = MARK.matcher(q);
            if (!m.matches() || !m.group(7).equals(colour)) continue;
            double[] v = new double[6];
            for (int i = 0; i < 6; i++) v[i] = Double.parseDouble(m.group(i + 1));
            assertEquals(List.of(4.0, 4.0, 0.1, 0.1), List.of(v[1], v[4], Math.round((v[3] - v[0]) * 100) / 100.0, Math.round((v[5] - v[2]) * 100) / 100.0), q);
            out.add(new double[]{(v[0] + v[3]) / 2, (v[2] + v[5]) / 2});
        }
        return out;
    }

    @Test
    void marksDrawnOnTheGroundUntilTheBlockGoesOrTheirTimeIsUp(@TempDir File dir) {
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        Shots.bob(4.5);
        Input.turn(0, 10);
        Shots.shoot(); // into Bob's body: blood on the ground behind him
        List<double[]> blood = marks("#3c0000");
        assertFalse(blood.isEmpty());
        assertTrue(blood.stream().allMatch(b -> b[1] > 4.5), "behind Bob");
        assertTrue(marks("#000000").isEmpty());

        Input.turn(0, 35);
        g.tick(5);
        Shots.shoot(); // into the ground in front of the player
        List<double[]> hole = marks("#000000");
        assertEquals(1, hole.size());
        assertTrue(hole.get(0)[1] > 1 && hole.get(0)[1] < 4.5);
        g.server.func_175656_a(new BlockPos(Math.floor(hole.get(0)[0]), 3, Math.floor(hole.get(0)[1])), Blocks.field_150350_a.func_176223_P());
        g.tick(2); // the client's world has the block gone after the first tick, and its player drops the mark in the next
        assertTrue(marks("#000000").isEmpty());

        Input.turn(0, 10);
        g.tick(5);
        Shots.shoot(); // the mark is a few ticks old: drawn until it is 12000 ticks old
        g.tick(11990);
        assertEquals(1, marks("#000000").size());
        g.tick(10);
        assertEquals(0, marks("#000000").size() + marks("#3c0000").size());
    }
}
