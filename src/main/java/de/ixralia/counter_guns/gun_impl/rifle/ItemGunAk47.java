/*
 * Defines the ak_47 rifle: ItemGunRifle gets its name and two constants, getSound maps shooting
 * and reloading to its own sound events, and the remaining methods return a fixed config and fixed
 * kill-message sizes.
 */
package de.ixralia.counter_guns.gun_impl.rifle;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifle;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunAk47 extends ItemGunRifle {
    public ItemGunAk47() {
        super("ak_47", 0.223F, 0x414B3437);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // A new SoundEventInformation is built on each call; a null sound throws
        // NullPointerException at the switch, and SHOTGUN_NEW_BULLET gives null.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_ak47_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_ak47_reload, 1, 1);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // getClass() goes first, the same class key that getConfig uses for its lookup.
        return new GunConfig(getClass(), 0.6F, 3, 6, 10, 15, 6, 2, 200, 1, 2, true, 0);
    }

    @Override
    public int getKillMessageWidth() {
        return 40;
    }

    @Override
    public int getKillMessageHeight() {
        return 40;
    }
}
