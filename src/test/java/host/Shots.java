package host;

import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Test helper: a player shooting as a user does (gun in the hotbar, a full magazine from the creative tab, R, a click). */
final class Shots {
    static Game g;

    /** Gives the player the gun in slot 0 and a full magazine in slot 1, then loads it with R. */
    static void arm(Game game, Item gun, ItemMagazine mag) {
        g = game;
        g.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(gun));
        List<ItemStack> full = new ArrayList<>();
        mag.func_150895_a(mag, null, full);
        g.serverPlayer.field_71071_by.func_70299_a(1, full.get(0));
        g.tick(2);
        Input.pressKey(ClientProxy.reloadBinding);
        g.tick(2);
        Input.releaseKey(ClientProxy.reloadBinding);
        g.tick(20);
    }

    /** Bob, a player without a client, standing straight ahead (the player looks along +z from 0.5, 4, 0.5). */
    static EntityPlayerMP bob(double z) {
        EntityPlayerMP bob = g.join("Bob");
        bob.func_70107_b(0.5, 4, z);
        return bob;
    }

    /** One click; 4 ticks: the server shoots, and its answer reaches the client. */
    static void shoot() {
        Input.pressAttack();
        Input.releaseAttack();
        g.tick(4);
    }

    /** One use click (a scoped gun's next zoom step); the frame after a tick. */
    static Frame zoom() {
        Input.pressUse();
        Input.releaseUse();
        g.tick();
        return Frame.render();
    }

    /** One click, then the ticks until the gun can fire again: the server shoots a tick later, the client on its answer a tick after. */
    static void fire() {
        Input.pressAttack();
        Input.releaseAttack();
        g.tick(2 + ((ItemGun) g.player.func_184614_ca().func_77973_b()).getShootingCooldown());
    }
}
