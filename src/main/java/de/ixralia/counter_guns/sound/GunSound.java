/*
 * Plays a sound in the players' category at a fixed point, with linear attenuation and
 * field_147662_b set to 0.25.
 */
package de.ixralia.counter_guns.sound;

import net.minecraft.client.audio.PositionedSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class GunSound extends PositionedSound {

    public GunSound(SoundEvent soundIn, double posX, double posY, double posZ) {
        super(soundIn, SoundCategory.PLAYERS);
        this.field_147666_i = AttenuationType.LINEAR;
        // Coordinates are narrowed from double to float when stored.
        this.field_147660_d = (float) posX;
        this.field_147661_e = (float) posY;
        this.field_147658_f = (float) posZ;
        field_147662_b = 0.25F;
    }
}
