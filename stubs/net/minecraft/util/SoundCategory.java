// Stand-in for Minecraft 1.11.2's SoundCategory (host API used by counter_guns); not the game's code.
package net.minecraft.util;

public enum SoundCategory { BLOCKS, PLAYERS }
