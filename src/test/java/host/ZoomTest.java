package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Right-clicking a scoped gun steps through its zooms; the scope overlay replaces the rest of the view. */
class ZoomTest {
    static Game g;

    @Test
    void scopedGunsStepThroughTheirZooms(@TempDir File dir) {
        g = Game.start(dir);
        GameSettings s = Minecraft.func_71410_x().field_71474_y;
        Shots.arm(g, CounterGuns.awp, CounterGuns.m_0_338);
        g.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(CounterGuns.scar20));
        g.serverPlayer.field_71071_by.func_70299_a(3, new ItemStack(CounterGuns.aug));
        s.field_74320_O = 1; // third person (F5)
        Frame f = Frame.render();
        assertEquals(70, f.fov);
        assertFalse(f.elements.contains("CROSSHAIRS"), "a sniper draws no crosshair");

        f = Shots.zoom();
        assertEquals(20, f.fov);
        assertEquals(0.5 * 20 / 70, s.field_74341_c, 1e-6);
        assertEquals(0, s.field_74320_O, "first person");
        assertFalse(f.handDrawn);
        assertEquals(List.of("ALL"), f.elements);
        assertEquals(List.of("overlay 93,0-333,240 tex counter_guns:textures/gui/zoom_scope.png", "overlay 0,0-93,240 #000000 a=255", "overlay 333,0-427,240 #000000 a=255"),
                f.quads.subList(0, 3));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71443_c = 480; // a portrait window: the bar below the scope reaches the bottom
        mc.field_71440_d = 854;
        assertTrue(Frame.render().quads.contains("overlay 0,480-480,854 #000000 a=255"));
        mc.field_71443_c = 854;
        mc.field_71440_d = 480;
        f = Shots.zoom();
        assertEquals(5, f.fov);
        assertEquals(0.5 * 5 / 70, s.field_74341_c, 1e-6);
        f = Shots.zoom();
        assertEquals(70, f.fov);
        assertEquals(0.5, s.field_74341_c, 1e-6);
        assertEquals(1, s.field_74320_O);
        assertTrue(f.elements.contains("HOTBAR") && f.quads.isEmpty(), f.toString());
        s.field_74320_O = 0;

        // The AWP leaves zoom for a shot and returns when it can fire again (cooldown 20 from the confirmed shot).
        Shots.zoom();
        Input.pressAttack();
        Input.releaseAttack();
        g.tick(2);
        f = Frame.render();
        assertEquals(70, f.fov);
        assertTrue(f.handDrawn && f.strings.contains("9/10 @403,231 #ffffff"), f.toString());
        g.tick(19);
        assertEquals(70, Frame.render().fov);
        g.tick();
        assertEquals(20, Frame.render().fov);
        // Putting the gun away ends zoom.
        Input.selectSlot(1);
        g.tick();
        f = Frame.render();
        assertEquals(70, f.fov);
        assertEquals(0.5, s.field_74341_c, 1e-6);
        assertTrue(f.handDrawn && f.elements.contains("CROSSHAIRS"));

        Input.selectSlot(2); // SCAR-20
        g.tick();
        assertEquals(List.of(30f, 15f, 70f), List.of(Shots.zoom().fov, Shots.zoom().fov, Shots.zoom().fov));
        Input.selectSlot(3); // AUG: one step, and a crosshair
        g.tick();
        assertTrue(Frame.render().elements.contains("CROSSHAIRS"));
        assertEquals(List.of(30f, 70f), List.of(Shots.zoom().fov, Shots.zoom().fov));
    }
}
