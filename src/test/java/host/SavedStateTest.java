/*
 * Arms a shooter with an AWP and an explosive magazine, fires at Bob so a bomb starts counting
 * down on him, then writes both players to NBT and builds fresh players from it. The copies must
 * report the same last shot tick and bomb ticks. Once added to the server world, the copied Bob
 * must stay unhurt until his remaining ticks run out and be hurt just after.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.entity.ICGEntityCapability;
import de.ixralia.counter_guns.client.ClientProxy;
import java.io.File;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An entity saved to NBT and loaded back keeps the shooter's last shot tick and a pending bomb. */
class SavedStateTest {
    @Test
    void lastShotTickAndPendingBombSurviveSaveAndLoad(@TempDir File dir) {
        Game game = Game.start(dir);
        game.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.awp));
        game.serverPlayer.field_71071_by.func_70299_a(1, ReloadTest.mag(CounterGuns.m_0_338_explosive, 10));
        EntityPlayerMP bob = game.join("Bob");
        bob.func_70107_b(0.5, 4, 5.5);
        Input.turn(0, 8);
        game.tick();
        Input.pressKey(ClientProxy.reloadBinding);
        // R is held 30 ticks so the explosive magazine is loaded before the click.
        game.tick(30);
        Input.releaseKey(ClientProxy.reloadBinding);
        Input.pressAttack();
        Input.releaseAttack();
        game.tick(10);
        ICGEntityCapability bomb = bob.getCapability(CounterGuns.CG_ENTITY_CAP, null);
        assertTrue(bomb.isExploding());
        long shot = game.serverPlayer.getCapability(CounterGuns.CG_PLAYER_CAP, null).getLastShootTick(), left = bomb.getBombTicks();
        // The fuse must have started and not run out yet: with 30 as the bound, left lies in
        // 1..29.
        assertTrue(shot > 0 && left > 0 && left < 30, shot + " " + left);

        // the world is saved; Bob is unloaded and loaded back from what was saved
        NBTTagCompound player = game.serverPlayer.func_189511_e(new NBTTagCompound()), saved = bob.func_189511_e(new NBTTagCompound());
        // Flags the original Bob as dead, so only the copy built from NBT can explode later.
        bob.field_70128_L = true;
        EntityPlayerMP loadedPlayer = new EntityPlayerMP(game.server, "Player"), loadedBob = new EntityPlayerMP(game.server, "Bob");
        loadedPlayer.func_70020_e(player);
        loadedBob.func_70020_e(saved);
        assertEquals(shot, loadedPlayer.getCapability(CounterGuns.CG_PLAYER_CAP, null).getLastShootTick());
        assertTrue(loadedBob.getCapability(CounterGuns.CG_ENTITY_CAP, null).isExploding());
        assertEquals(left, loadedBob.getCapability(CounterGuns.CG_ENTITY_CAP, null).getBombTicks());
        // Only once in the server's world is the loaded Bob ticked, so only then does his bomb
        // count down.
        game.server.func_72838_d(loadedBob);
        // Example: with left = 12, after 11 ticks Bob still has his full 20 health; two ticks more
        // pass the count and he is hurt.
        game.tick((int) left - 1);
        assertEquals(20f, loadedBob.func_110143_aJ());
        game.tick(2);
        assertTrue(loadedBob.func_110143_aJ() < 20f, "the loaded Bob explodes when his time is up");
    }
}
