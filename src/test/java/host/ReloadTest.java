package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import java.io.File;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** R loads a magazine of the gun's calibre (hotbar first, else the fullest); the old one goes back or drops; none left: unloaded. */
class ReloadTest {
    Game game;

    static ItemStack mag(ItemMagazine m, int bullets) {
        ItemStack s = new ItemStack(m);
        m.setRemainingBullets(s, null, null, bullets);
        return s;
    }

    // the magazines' bullets by slot as the client sees them, then what the gun has loaded
    String reload() {
        Input.pressKey(ClientProxy.reloadBinding);
        game.tick();
        Input.releaseKey(ClientProxy.reloadBinding);
        game.tick(2);
        InventoryPlayer inv = game.player.field_71071_by;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 36; i++)
            if (inv.func_70301_a(i).func_77973_b() instanceof ItemMagazine m) s.append(i).append('=').append(m.getRemainingBullets(inv.func_70301_a(i), null, null)).append(' ');
        return s + "gun " + CounterGuns.ak47.getRemainingBullets(inv.func_70301_a(0), null, null);
    }

    @Test
    void reloadKeyLoadsHotbarFirstThenTheFullestAndGivesTheOldOneBack(@TempDir File dir) {
        game = Game.start(dir);
        InventoryPlayer inv = game.serverPlayer.field_71071_by;
        inv.func_70299_a(0, new ItemStack(CounterGuns.ak47));
        inv.func_70299_a(4, mag(CounterGuns.m_0_308, 20)); // another calibre
        inv.func_70299_a(5, mag(CounterGuns.m_0_223, 0));
        inv.func_70299_a(6, mag(CounterGuns.m_0_223, 10));
        inv.func_70299_a(20, mag(CounterGuns.m_0_223, 25));
        inv.func_70299_a(21, mag(CounterGuns.m_0_223, 30));
        game.tick();
        assertEquals("4=20 5=0 20=25 21=30 gun 10", reload());
        assertEquals("1=10 4=20 5=0 20=25 gun 30", reload());

        // no magazine with bullets: the gun is unloaded and its magazine goes back, or drops when the inventory is full
        for (int i : new int[]{1, 4, 20}) inv.func_70299_a(i, ItemStack.field_190927_a);
        for (int i = 1; i < 36; i++) if (inv.func_70301_a(i).func_190926_b()) inv.func_70299_a(i, new ItemStack(Items.field_151042_j));
        game.tick();
        assertEquals("5=0 gun 0", reload());
        EntityItem dropped = (EntityItem) game.client.field_72996_f.stream().filter(e -> e instanceof EntityItem).findFirst().orElseThrow();
        assertEquals(30, CounterGuns.m_0_223.getRemainingBullets(dropped.func_92059_d(), null, null));
    }
}
