// Stand-in for Minecraft 1.11.2's ISound (host API used by counter_guns); not the game's code.
package net.minecraft.client.audio;

public interface ISound {
    enum AttenuationType { LINEAR }
}
