// Stand-in for Forge's Side (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
