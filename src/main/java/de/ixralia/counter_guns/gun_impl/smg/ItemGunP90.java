/*
 * Defines the p90 on ItemGunSMG: shoot and reload sounds, a GunConfig keyed by its own class, and
 * a 40 by 40 kill-message size.
 */
package de.ixralia.counter_guns.gun_impl.smg;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.smg.ItemGunSMG;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunP90 extends ItemGunSMG {
    public ItemGunP90() {
        super("p90", 0.224F, 0x503930);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // Each call builds a new SoundEventInformation; SHOTGUN_NEW_BULLET returns null, and a
        // null argument throws at the switch.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_p90_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_p90_reload, 1, 1);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // Unlike the other gun configs in this document, the boolean argument here is false.
        return new GunConfig(getClass(), 2.0F, 4.0F, 6.0F, 12.0F, 15.0F, 4.5F, 2, 75, 2, 1, false, 0);
    }

    @Override
    public int getKillMessageWidth() {
        // Constant, independent of stack or player.
        return 40;
    }

    @Override
    public int getKillMessageHeight() {
        return 40;
    }
}
