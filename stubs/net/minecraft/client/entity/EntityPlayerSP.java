// Stand-in for Minecraft 1.11.2's EntityPlayerSP (host API used by counter_guns); not the game's code.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    /** closeScreen: tells the server to close its container, then closes the screen. */
    @Override
    public void func_71053_j() {
        host.Game.closeServerContainer(this);
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
