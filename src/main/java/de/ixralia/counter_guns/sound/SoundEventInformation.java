package de.ixralia.counter_guns.sound;

import net.minecraft.util.SoundEvent;

/**
 * A sound event together with the volume and pitch it is played at.
 */
public class SoundEventInformation {

    public final SoundEvent event;
    public final float volume;
    public final float pitch;

    public SoundEventInformation(SoundEvent event, float volume, float pitch) {
        this.event = event;
        this.volume = volume;
        this.pitch = pitch;
    }
}
