/*
 * Joins a second player, puts an item in Alex's hotbar slot 0 and renders a frame. Buckshot gives
 * the ITEM pose and a SCAR-20 gives BOW_AND_ARROW. A tick runs between each inventory change and
 * its render.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import java.io.File;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Another player holding a gun is drawn in the bow-aiming pose. */
class GunPoseTest {
    @Test
    void otherPlayerWithAGunAimsLikeABow(@TempDir File dir) {
        Game g = Game.start(dir);
        EntityPlayerMP alex = g.join("Alex");
        alex.func_70107_b(0.5, 4, 3.5);
        alex.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.buckshot));
        g.tick();
        // The position 0.50,4,3.50 is where func_70107_b placed Alex.
        assertEquals(List.of("Alex pose=ITEM @0.50,4,3.50"), Frame.render().entities);
        alex.field_71071_by.func_70299_a(0, new ItemStack(CounterGuns.scar20));
        g.tick();
        assertEquals(List.of("Alex pose=BOW_AND_ARROW @0.50,4,3.50"), Frame.render().entities);
    }
}
