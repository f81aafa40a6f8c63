package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.network.PlayGunSoundMessageToClient;
import java.io.File;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server sends the reload and shot sounds to the clients around, which play them (within about 3 blocks at the sound's own volume, louder further away). */
class GunSoundsTest {
    @Test
    void reloadAndShotArePlayedOnTheClient(@TempDir File dir) {
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        Shots.fire();
        assertEquals("[SoundEvent{counter_guns:desert_eagle_reload} at 0.5,4.0,0.5 volume 1.0 pitch 1.0, SoundEvent{counter_guns:desert_eagle_shoot} at 0.5,4.0,0.5 volume 1.0 pitch 1.0]",
                g.client.sounds.toString());
        // a shot by another player 10 blocks away, sent to the clients around as the server does: 10 x 0.32 times as loud
        CounterGuns.network.sendToAllAround(new PlayGunSoundMessageToClient(CounterGuns.desert_eagle, 0.5, 4, 10.5, PlayGunSoundMessageToClient.SoundType.SHOT),
                new NetworkRegistry.TargetPoint(0, 0.5, 4, 10.5, 100));
        g.tick();
        assertEquals("SoundEvent{counter_guns:desert_eagle_shoot} at 0.5,4.0,10.5 volume 3.1999998 pitch 1.0", g.client.sounds.get(2).toString());
    }
}
