// Stand-in for Minecraft 1.11.2's EnumParticleTypes (host API used by counter_guns); not the game's code.
package net.minecraft.util;

public enum EnumParticleTypes {
    SPIT("spit", 48, true);

    private final int id;

    /** name and ignoreRange are the game's; the host draws no particles by them. */
    EnumParticleTypes(String name, int id, boolean ignoreRange) {
        this.id = id;
    }

    public int func_179348_c() {
        return id;
    }
}
