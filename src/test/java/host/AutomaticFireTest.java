package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AK-47, AUG, P90 and SCAR-20 fire while the attack key is held, one shot per cooldown, until empty. */
class AutomaticFireTest {
    @Test
    void holdingAttackFiresAtTheCooldownUntilEmpty(@TempDir File dir) {
        Game game = Game.start(dir);
        for (Map.Entry<ItemGun, ItemMagazine> e : Map.<ItemGun, ItemMagazine>of(CounterGuns.ak47, CounterGuns.m_0_223, CounterGuns.aug, CounterGuns.m_0_223,
                CounterGuns.p90, CounterGuns.m_0_224, CounterGuns.scar20, CounterGuns.m_0_308).entrySet()) {
            ItemGun gun = e.getKey();
            game.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(gun));
            game.serverPlayer.field_71071_by.func_70299_a(1, ReloadTest.mag(e.getValue(), 5));
            game.tick(30);
            Input.pressKey(ClientProxy.reloadBinding);
            game.tick();
            Input.releaseKey(ClientProxy.reloadBinding);
            game.tick(30);
            // held for two shots, let go, then held until the magazine is empty
            List<Integer> shots = new ArrayList<>();
            int cd = gun.getShootingCooldown(), bullets = 5;
            for (int t = 0; t < 20 * cd + 30; t++) {
                if (t == 0 || t == 2 * cd + 10) Input.pressAttack();
                if (t == cd + 3) Input.releaseAttack();
                game.tick();
                int now = gun.getRemainingBullets(game.serverPlayer.func_184614_ca(), null, null);
                if (now != bullets) shots.add(t);
                bullets = now;
            }
            Input.releaseAttack();
            String name = gun.getRegistryName() + " " + shots;
            assertEquals(5, shots.size(), name);
            assertEquals(0, bullets, name);
            assertTrue(shots.get(2) > 2 * cd + 10, name);
            // one shot per cooldown (plus the tick the shot takes to reach the server)
            for (int i : new int[]{1, 3, 4}) assertTrue(shots.get(i) - shots.get(i - 1) == cd + 1, name);
        }
        // a click pressed and released within one tick with a P250 is let go: a loaded AK-47 then fires nothing
        Shots.arm(game, CounterGuns.ak47, CounterGuns.m_0_223);
        game.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(CounterGuns.p250));
        Input.selectSlot(2);
        game.tick();
        Input.pressAttack();
        Input.releaseAttack();
        game.tick();
        Input.selectSlot(0);
        game.tick(20);
        assertEquals(30, CounterGuns.ak47.getRemainingBullets(game.serverPlayer.func_184614_ca(), null, null));
    }
}
