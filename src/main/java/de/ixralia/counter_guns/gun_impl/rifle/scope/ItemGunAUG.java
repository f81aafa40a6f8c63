/*
 * Defines the aug scoped rifle on ItemGunRifleScope, with its own shoot and reload sounds, a fixed
 * GunConfig, and a kill-message width of 40 and height of 35.
 */
package de.ixralia.counter_guns.gun_impl.rifle.scope;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifleScope;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

/**
 * Scoped rifle with a zoom of 30.
 */
public class ItemGunAUG extends ItemGunRifleScope {
    public ItemGunAUG() {
        super("aug", 0.223F, 30F, 0x415547);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // Only SHOOT and RELOAD yield a sound, built fresh on each call; a null argument throws
        // NullPointerException at the switch.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_aug_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_aug_reload, 1, 1);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // The values after getClass() are plain literals, and getClass() keys the same map that
        // getConfig reads.
        return new GunConfig(getClass(), 0.2F, 2.5F, 5, 10, 15, 5, 2, 250, 0.75F, 1, true, 0);
    }

    @Override
    public int getKillMessageWidth() {
        return 40;
    }

    @Override
    public int getKillMessageHeight() {
        return 35;
    }
}
