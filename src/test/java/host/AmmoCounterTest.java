package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.ClientProxy;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Holding a gun shows "remaining/size" at the bottom right; the shotgun "n/8"; a gun without a magazine "0/0". */
class AmmoCounterTest {
    static List<String> shown(int slot) {
        Input.selectSlot(slot);
        Game.get().tick();
        return Frame.render().strings.stream().filter(s -> s.contains("/")).collect(Collectors.toList()); // not the hotbar's counts
    }

    @Test
    void ammoCounterBottomRight(@TempDir File dir) {
        Game g = Game.start(dir);
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        g.serverPlayer.field_71071_by.func_70299_a(2, new ItemStack(CounterGuns.nova));
        g.serverPlayer.field_71071_by.func_70299_a(3, new ItemStack(CounterGuns.buckshot, 3));
        g.serverPlayer.field_71071_by.func_70299_a(4, new ItemStack(CounterGuns.ak47));
        // 427 x 240 scaled, text 6 a character and 9 high
        assertEquals(List.of("7/7 @409,231 #ffffff"), shown(0));
        Shots.fire();
        assertEquals(List.of("6/7 @409,231 #ffffff"), shown(0));
        assertEquals(List.of("0/8 @409,231 #ffffff"), shown(2));
        Input.pressKey(ClientProxy.reloadBinding);
        g.tick(25); // one buckshot each 10 ticks while R is held
        Input.releaseKey(ClientProxy.reloadBinding);
        assertEquals(List.of("3/8 @409,231 #ffffff"), shown(2));
        assertEquals(List.of("0/0 @409,231 #ffffff"), shown(4));
        assertEquals(List.of(), shown(5));
    }
}
