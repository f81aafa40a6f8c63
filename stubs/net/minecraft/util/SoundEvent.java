// Stand-in for Minecraft 1.11.2's SoundEvent (host API used by counter_guns); not the game's code.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoundEvent {
    /** Registered sound events by name (GameRegistry.register fills it). */
    public static final Map<ResourceLocation, SoundEvent> REGISTRY = new LinkedHashMap<>();
    /** The sound name, looked up in sounds.json when the client plays it. */
    public final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    public SoundEvent setRegistryName(ResourceLocation name) {
        return this;
    }

    @Override
    public String toString() {
        return "SoundEvent{" + name + "}";
    }
}
