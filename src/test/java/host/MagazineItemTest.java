package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The creative tab offers full magazines; a magazine's tooltip tells the bullets left and the guns it fits; its bar shows the fill. */
class MagazineItemTest {
    @Test
    void tabTooltipAndBar(@TempDir File dir) {
        Game g = Game.start(dir);
        List<ItemStack> tab = new ArrayList<>();
        CounterGuns.cgtab.func_78018_a(tab);
        List<String> full = new ArrayList<>();
        ItemStack m223 = null;
        for (ItemStack s : tab)
            if (s.func_77973_b() instanceof ItemMagazine m && m.getRemainingBullets(s, g.player, g.client) == m.getMagazineSize()) {
                full.add(s.func_82833_r());
                if (m == CounterGuns.m_0_223) m223 = s;
            }
        assertEquals(List.of(".40 Magazine", ".223 Magazine", ".308 Magazine", ".338 Magazine", ".338 Explosive Magazine", ".357 Magazine", ".224 Magazine"), full);

        // in the hotbar, seen in a container screen: hovering shows the tooltip; the bars show full and empty
        g.serverPlayer.field_71071_by.func_70299_a(0, m223.func_77946_l());
        g.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(CounterGuns.m_0_357));
        BlockPos pos = new BlockPos(2, World.GROUND, 0);
        g.server.func_175656_a(pos, CounterGuns.magTable.func_176223_P());
        g.tick();
        Input.rightClickBlock(pos);
        g.tick();
        Input.hover(141, 187);
        Frame f = Frame.render();
        assertEquals(List.of(".223 Magazine | Bullets left: 30/30 | Fits: | AK-47 | AUG @141,187"), f.tooltips);
        assertTrue(f.items.containsAll(List.of("counter_guns:magazine_.223 bar 13/13 @133,179", "counter_guns:magazine_.357 bar 0/13 @151,179")), f.items.toString());
        Input.hover(159, 187);
        assertEquals(List.of(".357 Magazine | Bullets left: 0/7 | Fits: | Desert Eagle @159,187"), Frame.render().tooltips);

        // every mod item, in the hotbar and the screen, has its model (a block's item its blockstate too) and textures
        int slot = 2;
        for (Item item : Item.REGISTRY.values()) if (item.getRegistryName().func_110624_b().equals("counter_guns")) g.serverPlayer.field_71071_by.func_70299_a(slot++, new ItemStack(item));
        g.tick();
        f = Frame.render();
        assertEquals(List.of(), f.missingTextures, f.items.toString());
    }
}
