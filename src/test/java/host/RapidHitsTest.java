package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.rendering.ClientIngameRenderer;
import java.io.File;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A gun hit clears the target's invulnerability ticks, so a second hit right after the first deals damage too. */
class RapidHitsTest {
    @Test
    void twoHitsInARowBothDealDamage(@TempDir File dir) {
        Shots.arm(Game.start(dir), CounterGuns.p250, CounterGuns.m_0_40);
        EntityPlayerMP bob = Shots.bob(5.5);
        Input.turn(0, 15); // at the body
        Shots.fire();
        assertEquals(15F, bob.func_110143_aJ());
        Shots.fire(); // 4 ticks later, well within the 20 invulnerability ticks of an ordinary hit
        assertEquals(10F, bob.func_110143_aJ());
        Shots.fire();
        Shots.fire();
        assertEquals(0F, bob.func_110143_aJ());
        ClientIngameRenderer.DeathMessage m = ClientIngameRenderer.messages.get(0);
        assertFalse(m.headshot); // killed by body shots: no skull in the kill feed
    }
}
