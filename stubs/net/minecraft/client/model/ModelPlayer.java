// Stand-in for Minecraft 1.11.2's ModelPlayer (host API used by counter_guns); not the game's code.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
}
