/*
 * Forge calls this with the id passed to openGui and the clicked block's coordinates. On the
 * server it returns the magazine table container, and on the client a GuiMagazineTable wrapped
 * around a matching container of its own.
 */
package de.ixralia.counter_guns.server;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.gui.GuiMagazineTable;
import de.ixralia.counter_guns.container.ContainerMagazineTable;
import de.ixralia.counter_guns.inventory.MagazineTableInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Both sides build their own magazine table inventory at the clicked block; the client wraps its
 * container in the screen.
 */
public class CGGuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == CounterGuns.gui_magazine_table) {
            BlockPos pos = new BlockPos(x, y, z);
            // The inventory is created anew for each opening from the player, world and position,
            // so each side holds its own instance.
            return new ContainerMagazineTable(new MagazineTableInventory(player, world, pos), player, pos);
        }
        // For any other id the handler returns null, and no GUI opens.
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == CounterGuns.gui_magazine_table) {
            BlockPos pos = new BlockPos(x, y, z);
            // The client builds the same inventory and container chain as the server, so slot
            // layouts match and slots can be synced by index.
            return new GuiMagazineTable(new ContainerMagazineTable(new MagazineTableInventory(player, world, pos), player, pos));
        }
        return null;
    }
}
