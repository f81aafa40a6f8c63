/*
 * A pistol item that supplies its sounds, its kill-message size and its default gun config. The
 * constructor passes a name and two numeric values to ItemGunPistol.
 */
package de.ixralia.counter_guns.gun_impl.pistol;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.pistol.ItemGunPistol;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunP250 extends ItemGunPistol {

    public ItemGunP250() {
        super("p250", 0.4F, 215936481);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // SHOOT and RELOAD get P250 sounds with 1.0F, 1.0F. SHOTGUN_NEW_BULLET and any other value
        // fall through to null.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_p250_shoot, 1.0F, 1.0F);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_p250_reload, 1.0F, 1.0F);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public int getKillMessageWidth() {
        // Width and height are both 25, larger than the 20 used by the Desert Eagle.
        return 25;
    }

    @Override
    public int getKillMessageHeight() {
        return 25;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // A new config is built on every call from fixed literals. Every numeric argument except
        // the ninth and the final 0F differs from the Desert Eagle default.
        return new GunConfig(getClass(), 1.2F, 2F, 5, 10, 15, 5, 2, 50, 1, 1, true, 0F);
    }
}
