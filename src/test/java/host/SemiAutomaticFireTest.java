/*
 * Runs one round per semi-automatic gun against Bob standing in front. Each round loads a 5-bullet
 * magazine with R, then presses, releases and presses again within one tick and holds for 30
 * ticks. The server must take exactly one shot: one bullet used, Bob down by the gun's basic
 * damage, one shoot sound, the view turned by recoil. A click in creative then hurts Bob again
 * without using a bullet.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import java.io.File;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** P250, Desert Eagle and AWP fire once per click at the player aimed at. */
class SemiAutomaticFireTest {
    @Test
    void oneShotPerClickHurtsTheTargetWithSoundAndRecoil(@TempDir File dir) {
        Game game = Game.start(dir);
        EntityPlayerMP bob = game.join("Bob");
        bob.func_70107_b(0.5, 4, 5.5);
        Input.turn(0, 8);
        game.tick();
        assertEquals("Bob", game.client.func_73045_a(bob.func_145782_y()).func_70005_c_(), "the client sees Bob under his id");
        for (ItemMagazine m : List.of(CounterGuns.m_0_40, CounterGuns.m_0_357, CounterGuns.m_0_338)) {
            // Each magazine is paired with the gun of its calibre.
            ItemGun gun = m == CounterGuns.m_0_40 ? CounterGuns.p250 : m == CounterGuns.m_0_357 ? CounterGuns.desert_eagle : CounterGuns.awp;
            game.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(gun));
            game.serverPlayer.field_71071_by.func_70299_a(1, ReloadTest.mag(m, 5));
            // Survival, so the shot uses a bullet; Bob is healed to 20 each round, so the damage
            // check starts from full health.
            game.serverPlayer.field_71075_bZ.field_75098_d = false;
            bob.func_70606_j(20);
            // 30 ticks let the previous round end before the new gun is loaded.
            game.tick(30);
            Input.pressKey(ClientProxy.reloadBinding);
            game.tick();
            Input.releaseKey(ClientProxy.reloadBinding);
            game.tick(30);
            // Cleared so only this round's sounds are compared.
            game.client.sounds.clear();
            float yaw = game.player.field_70177_z;
            // held for 30 ticks, and clicked twice within one tick: the server takes one shot
            Input.pressAttack();
            Input.releaseAttack();
            // The second press comes before any tick and the attack is then held 30 ticks; still
            // only one shot may follow.
            Input.pressAttack();
            game.tick(30);
            Input.releaseAttack();
            String name = gun.getRegistryName().toString();
            // 5 bullets loaded, one shot leaves 4.
            assertEquals(4, gun.getRemainingBullets(game.player.func_184614_ca(), null, null), name);
            assertEquals(20 - gun.basicDamage(), bob.func_110143_aJ(), 1e-4, name);
            // A one-element list proves a single shot sound, named after the gun's registry path
            // plus _shoot.
            assertEquals(List.of(gun.getRegistryName().func_110623_a() + "_shoot"), game.client.sounds.stream().map(s -> s.event.name.func_110623_a()).toList());
            assertNotEquals(yaw, game.player.field_70177_z, name + ": recoil");
            // in creative no bullet is used
            game.serverPlayer.field_71075_bZ.field_75098_d = true;
            Input.pressAttack();
            Input.releaseAttack();
            game.tick(5);
            // Creative leaves the count at 4, yet Bob's health must fall below the first shot's
            // result, so this shot landed too.
            assertEquals(4, gun.getRemainingBullets(game.player.func_184614_ca(), null, null), name);
            assertTrue(bob.func_110143_aJ() < 20 - gun.basicDamage(), name);
        }
    }
}
