/*
 * Defines the nova shotgun on ItemGunNormalShotgun, supplying its sounds, a GunConfig keyed by its
 * own class, and a kill-message size of 50 by 40.
 */
package de.ixralia.counter_guns.gun_impl.shotgun;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.shotgun.ItemGunNormalShotgun;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunNova extends ItemGunNormalShotgun {

    /**
     * Shotgun: 8 bullets, 20 pellets per shot, 10 ticks between reloads.
     */
    public ItemGunNova() {
        super("nova", 8, 20, 10, 0xB1C2F12);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // There is no SHOTGUN_NEW_BULLET case, so that request falls through to the final null, as
        // does any value not listed.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_nova_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_nova_reload, 1, 1);
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // Built anew on each call, with getClass() as the first argument.
        return new GunConfig(getClass(), 5.0F, 7.5F, 10.0F, 15.0F, 15.0F, 2.0F, 25, 30, 0, 2, true, 0);
    }

    @Override
    public int getKillMessageWidth() {
        return 50;
    }

    @Override
    public int getKillMessageHeight() {
        return 40;
    }
}
