/*
 * Checks the login config sync end to end. Before the first tick, the client proxy returns
 * CounterGuns.config itself; after one tick it returns a different object with the server's
 * values. The test then replaces CounterGuns.config with a hand-built config, logs in again and
 * checks the client's values. Finally it checks that a later server change stays unseen until the
 * next login.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.CounterGunsConfig;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.gun_impl.sniper.ItemGunAWP;
import java.io.File;
import java.util.HashMap;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On login the server sends its config; the client's proxy.getConfig() then holds a decoded copy of it. */
class ConfigSyncTest {
    @Test
    void clientPlaysByTheConfigTheServerSentAtLogin(@TempDir File dir) {
        Game game = Game.start(dir);
        assertSame(CounterGuns.config, CounterGuns.proxy.getConfig(), "before the message arrives the client uses its own");
        game.tick();
        CounterGunsConfig got = CounterGuns.proxy.getConfig();
        assertNotSame(CounterGuns.config, got);
        assertEquals(4.0, got.headshotDamageMultiplier);
        assertEquals(19.5f, got.gunConfigMap.get(ItemGunAWP.class).basicDamage);
        assertEquals(8, got.gunCraftingMap.size());

        // the server's admin sets other values; the player joins again
        game.leave();
        // The arguments follow the order that the string assertion below reads back:
        // heWorldDamage, flashBangFlashRadius, headshotDamageMultiplier,
        // highExplosiveAwpAmmoAvailable.
        CounterGunsConfig server = new CounterGunsConfig(true, 12.5, 2.5, false);
        server.setGunConfigMap(new HashMap<>(CounterGuns.config.gunConfigMap));
        // Only the AWP entry is replaced. Its 33 and 7 come back on the client as the AWP's basic
        // damage and shooting cooldown.
        server.gunConfigMap.put(ItemGunAWP.class, new GunConfig(ItemGunAWP.class, 0.1F, 5, 10, 15, 20, 33, 7, 2000, 3, 3, true, 0));
        server.gunCraftingMap = CounterGuns.config.gunCraftingMap;
        CounterGuns.config = server;
        // Counting client-bound deliveries before the start shows that exactly one message is
        // delivered across the new start and its first tick.
        int delivered = Network.delivered(Side.CLIENT);
        Game.start(dir).tick();
        assertEquals(delivered + 1, Network.delivered(Side.CLIENT));
        got = CounterGuns.proxy.getConfig();
        assertNotSame(server, got);
        assertEquals("true 12.5 2.5 false", got.heWorldDamage + " " + got.flashBangFlashRadius + " " + got.headshotDamageMultiplier + " " + got.highExplosiveAwpAmmoAvailable);
        assertEquals(33f, CounterGuns.awp.basicDamage());
        assertEquals(7, CounterGuns.awp.getShootingCooldown());
        assertEquals(CounterGuns.config.gunCraftingMap.get(CounterGuns.ak47).getCrafting().toString(), got.gunCraftingMap.get(CounterGuns.ak47).getCrafting().toString());

        // a later change on the server does not reach the client without a new login
        CounterGuns.config = new CounterGunsConfig(false, 1, 1, true);
        game.tick();
        // Still 2.5, the value from the login, not the 1 just set on the server.
        assertEquals(2.5, CounterGuns.proxy.getConfig().headshotDamageMultiplier);
    }
}
