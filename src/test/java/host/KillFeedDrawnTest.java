package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each kill is a row at the top right (killer, gun icon, skull for a headshot, victim), drawn for 60 ticks. */
class KillFeedDrawnTest {
    @Test
    void killFeedRowsDrawnFor60Ticks(@TempDir File dir) {
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        Shots.bob(5.5);
        Shots.shoot(); // in the head: 10 x 4 kills Bob
        g.tick(5);
        EntityPlayerMP carl = g.join("Carl");
        carl.func_70107_b(0.5, 4, 3.5);
        Input.turn(0, 15); // at Carl's body: two shots of 10
        Shots.shoot();
        g.tick(5);
        Input.pressAttack();
        Input.releaseAttack();
        int frames = 0;
        for (int i = 0; i < 80; i++) {
            g.tick();
            Frame f = Frame.render();
            if (f.strings.stream().noneMatch(s -> s.startsWith("Carl @"))) continue;
            if (frames++ > 0) continue;
            // Rows 20 high from y 5, right-aligned 5 from the edge (427 wide); text is 6 a character.
            assertTrue(f.strings.containsAll(List.of("Player @312,12 #000000", "Bob @399,12 #000000", "Player @331,32 #000000", "Carl @398,32 #000000")), f.toString());
            assertTrue(f.quads.containsAll(List.of("overlay 307,5-422,25 #ffc800 a=255", "overlay 351,5-371,25 tex counter_guns:textures/items/desert_eagle.png",
                    "overlay 376,7-391,22 tex counter_guns:textures/skull.png", "overlay 326,25-422,45 #ffc800 a=255",
                    "overlay 370,25-390,45 tex counter_guns:textures/items/desert_eagle.png")), f.toString());
            assertTrue(f.quads.stream().filter(q -> q.contains("skull")).allMatch(q -> q.startsWith("overlay 376,7-")), "no skull for Carl");
        }
        assertEquals(61, frames, "a frame a tick, from age 0 to 60");
    }
}
