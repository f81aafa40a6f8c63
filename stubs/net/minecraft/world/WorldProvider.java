// Stand-in for Minecraft 1.11.2's WorldProvider (host API used by counter_guns); not the game's code.
package net.minecraft.world;

public class WorldProvider {
    public int getDimension() {
        return 0;
    }
}
