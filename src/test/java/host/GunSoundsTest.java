package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 15: the server sends the reload and shot sounds to the clients around, which play them (the shooter's own client within 3 blocks: at the sound's own volume). */
class GunSoundsTest {
    @Test
    void reloadAndShotArePlayedOnTheClient(@TempDir File dir) {
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        Shots.fire();
        assertEquals("[SoundEvent{counter_guns:desert_eagle_reload} at 0.5,4.0,0.5 volume 1.0 pitch 1.0, SoundEvent{counter_guns:desert_eagle_shoot} at 0.5,4.0,0.5 volume 1.0 pitch 1.0]",
                g.client.sounds.toString());
    }
}
