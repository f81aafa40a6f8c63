package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Leaving the world ends zoom and clears the kill feed and the marks; they are not there on coming back. */
class LeaveWorldTest {
    @Test
    void leavingEndsZoomAndClearsKillFeedAndMarks(@TempDir File dir) {
        Game g = Game.start(dir);
        GameSettings s = Minecraft.func_71410_x().field_71474_y;
        Shots.arm(g, CounterGuns.awp, CounterGuns.m_0_338);
        Shots.bob(5.5);
        assertEquals(20, Shots.zoom().fov);
        Shots.shoot(); // a head shot kills Bob: a kill feed row, blood behind him; the AWP leaves zoom until it can fire again
        Frame f = Frame.render();
        assertTrue(f.fov == 70 && f.strings.contains("Bob @399,12 #000000") && f.quads.stream().anyMatch(q -> q.startsWith("world ")), f.toString());

        g.leave();
        Game.start(dir); // joins again at once, still holding the AWP
        g.tick(25);
        f = Frame.render();
        assertEquals(70, f.fov, "no zoom back from before leaving");
        assertFalse(f.strings.contains("Bob @399,12 #000000"), f.toString());
        assertTrue(f.quads.isEmpty(), f.toString());

        assertEquals(20, Shots.zoom().fov);
        g.leave();
        assertEquals(0.5, s.field_74341_c, 1e-6);
        Game.start(dir);
        assertEquals(70, Frame.render().fov);
    }
}
