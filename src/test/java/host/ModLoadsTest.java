/*
 * Starts a game in a temporary directory and checks what the mod left in the host: the launcher's
 * summary of registrations, its two capabilities on the server and client player, the huge-smoke
 * particle factory, and the config file written at start. The summary categories are joined into
 * one string, so a failing run shows every count at once.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod loads; what it registers is read back from the host's registries. */
class ModLoadsTest {
    @Test
    void modLoadsWithEverythingRegistered(@TempDir File dir) throws Exception {
        Game game = Game.start(dir);
        Map<String, Object> s = Launcher.summary();
        // Keys are read in a fixed order and joined as key=value, so the expected string also
        // fixes that order; a key missing from the summary shows as =null.
        assertEquals("guns=8, magazines=7, grenades=4, shells=2, buckshot=1, tables=[gun_table, mag_table], sounds=18, "
                        + "enum constants added=[EnumParticleTypes.HUGE_SMOKE#49], messages=12, entities=[counter_guns:he_grenade.entity, "
                        + "counter_guns:flash_grenade.entity, counter_guns:smoke_grenade.entity, counter_guns:incendiary_grenade.entity], recipes=5, key bindings=[reload_gun]",
                Stream.of("guns", "magazines", "grenades", "shells", "buckshot", "tables", "sounds", "enum constants added", "messages", "entities", "recipes", "key bindings")
                        .map(k -> k + "=" + s.get(k)).collect(Collectors.joining(", ")));
        assertEquals(2, ((java.util.Set<?>) s.get("capabilities")).size());
        // containsAll lets other handlers be listed too; the whole list is the failure message.
        assertTrue(((List<?>) s.get("event handlers")).containsAll(List.of("CGEventHandler", "ClientProxy", "IItemClientEventHandler", "GuiZoomScope", "ClientIngameRenderer")), s.get("event handlers").toString());
        // the capabilities were injected into the mod's static final fields and attached to the player
        assertNotNull(game.serverPlayer.getCapability(CounterGuns.CG_PLAYER_CAP, null));
        // The entity capability is checked on the client player, the player capability on the
        // server player.
        assertNotNull(game.player.getCapability(CounterGuns.CG_ENTITY_CAP, null));
        // init registered the huge-smoke particle's factory on the client
        assertNotNull(Minecraft.func_71410_x().field_71452_i.func_178927_a(CounterGuns.HUGE_SMOKE_PARTICLE_ID, 0, 70, 0, 0, 0, 0));
        String cfg = Files.readString(new File(dir, "config/counter_guns.cfg").toPath());
        // Entries are matched as substrings of the file, so other entries and their order do not
        // matter, but each key must match the file's text exactly.
        for (String entry : List.of("B:\"HE world damage\"=false", "S:\"Flashbang radius\"=50.0", "S:\"Headshot damage mulitplier\"=4.0", "B:\"High Explosive AWP ammo available\"=true", "S:basicDamage=19.5"))
            assertTrue(cfg.contains(entry), entry);
    }
}
