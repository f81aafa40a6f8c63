// Stand-in for Minecraft 1.11.2's NetHandlerPlayServer (host API used by counter_guns); not the game's code.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** A player's connection on the server; here it only names the player. */
public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }
}
