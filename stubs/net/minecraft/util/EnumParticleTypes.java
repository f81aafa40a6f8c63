// Stand-in for Minecraft 1.11.2's EnumParticleTypes (host API used by counter_guns); not the game's code.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL("explode", 0, true), EXPLOSION_LARGE("largeexplode", 1, true), EXPLOSION_HUGE("hugeexplosion", 2, true),
    SMOKE_NORMAL("smoke", 12, false), SMOKE_LARGE("largesmoke", 13, false), FLAME("flame", 26, false), SPIT("spit", 48, true);

    private final int id;

    /** name and ignoreRange are the game's; the host draws no particles by them. */
    EnumParticleTypes(String name, int id, boolean ignoreRange) {
        this.id = id;
    }

    public int func_179348_c() {
        return id;
    }
}
