// Stand-in for Minecraft 1.11.2's EntitySelectors (host API used by counter_guns); not the game's code.
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public final class EntitySelectors {
    /** Not spectating: the host has no spectator mode, so every live entity passes. */
    public static final Predicate<Entity> field_180132_d = e -> e != null;

    private EntitySelectors() {
    }
}
