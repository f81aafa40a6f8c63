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

public class ItemGunDesertEagle extends ItemGunPistol {

    public ItemGunDesertEagle() {
        super("desert_eagle", 0.357F, 1033402198L);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // Only SHOOT and RELOAD have sounds, both built with 1.0F, 1.0F. SHOTGUN_NEW_BULLET and
        // any other value return null, so callers must accept null.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_desert_eagle_shoot, 1.0F, 1.0F);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_desert_eagle_reload, 1.0F, 1.0F);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public int getKillMessageWidth() {
        // Width and height are both 20 for this gun.
        return 20;
    }

    @Override
    public int getKillMessageHeight() {
        return 20;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // A new config is built on every call from this class and fixed literals. It shares only
        // the ninth argument, the boolean and the final 0F with the P250 default.
        return new GunConfig(getClass(), 0.25F, 1.5F, 10, 15, 20, 10, 5, 300, 1, 3, true, 0F);
    }
}
