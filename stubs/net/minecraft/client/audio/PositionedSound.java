// Stand-in for Minecraft 1.11.2's PositionedSound (host API used by counter_guns); there is no sound device.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected float field_147662_b = 1.0F;
    protected float field_147660_d, field_147661_e, field_147658_f;
    protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

    protected PositionedSound(SoundEvent sound, SoundCategory category) {
    }
}
