// Stand-in for Minecraft 1.11.2's WorldClient (host API used by counter_guns); not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }

    /** Host: the world time the server sent. */
    public void setTime(long t) {
        time = t;
    }
}
