package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import java.io.File;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Shots turn the view by the gun's recoil sequence times its config multipliers; it comes back a little each tick until the mouse moves. */
class RecoilTest {
    static Game g;

    /** Clicks; returns how the view turned (yaw, pitch) in the tick the client applies the recoil (the tick after the server confirms the shot). */
    static float[] kick() {
        Input.pressAttack();
        Input.releaseAttack();
        g.tick();
        Frame a = Frame.render();
        g.tick();
        Frame b = Frame.render();
        return new float[]{b.yaw - a.yaw, b.pitch - a.pitch};
    }

    @Test
    void shotsKickTheViewAndItRecoversUntilTheMouseMoves(@TempDir File dir) throws Exception {
        ConfigFileTest.write(dir, "\"gunconfig:itemgundeserteagle\" {\n    S:recoilMultiplierX=2\n    S:recoilMultiplierY=1.5\n}\n");
        g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        g.serverPlayer.field_71071_by.func_70299_a(8, new ItemStack(CounterGuns.nova)); // a carried gun's sequence plays no part
        g.tick();
        // The Desert Eagle's sequence from its seed gives (x, y) = (-0.3176, 1.3938), then (-0.8322, 1.0576); times the multipliers
        // 2 and 1.5 they are taken off yaw and pitch. The view recovers min(0.15, left / 10) a tick.
        assertArrayEquals(new float[]{0.6352F, -2.0908F + 0.15F}, kick(), 1e-4F);
        Frame a = Frame.render();
        g.tick();
        assertEquals(0.15, Frame.render().pitch - a.pitch, 1e-4);
        assertEquals(g.player.field_70177_z, new PlayerLookInformation(g.player).rotationYawHead, "the aim turns with the view");
        g.tick(4); // the cooldown
        assertArrayEquals(new float[]{1.6645F, -1.5865F + 0.15F}, kick(), 1e-4F);
        Frame c = Frame.render();
        Input.moveMouse(0, 1); // up: 0.15 degrees at sensitivity 0.5; the recovery stops
        g.tick(200); // no scoped gun held: the view stays
        assertEquals(-0.15, Frame.render().pitch - c.pitch, 1e-4);
    }
}
