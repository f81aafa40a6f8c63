/*
 * Defines the scar_20 on ItemGunAutoSniper, handing it two zoom scopes, with its own sounds, a
 * class-keyed GunConfig, and a 60 by 50 kill-message size.
 */
package de.ixralia.counter_guns.gun_impl.sniper.auto;

import com.google.common.collect.Lists;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunAutoSniper;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunScar20 extends ItemGunAutoSniper {
    public ItemGunScar20() {
        // One ZOOM_ONE entry at 30F and one ZOOM_TWO entry at 15F; ItemGun.getNextZoomScope
        // matches scopes by these tags, not by list position.
        super("scar_20", 0.308F, Lists.newArrayList(new ZoomScopeInformation(EnumZoomScope.ZOOM_ONE, 30F), new ZoomScopeInformation(EnumZoomScope.ZOOM_TWO, 15F)), 0x42F71453);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // Sounds are built per call; SHOTGUN_NEW_BULLET and any unlisted value give null, and a
        // null argument throws NullPointerException.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_scar20_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_scar20_reload, 1, 1);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        // getClass() keys this config, matching the lookup in ItemGun.getConfig.
        return new GunConfig(getClass(), 0.2F, 5.0F, 15.0F, 25.0F, 25.0F, 10.0F, 5, 2000, 1.5F, 1.5F, true, 0);
    }

    @Override
    public int getKillMessageWidth() {
        return 60;
    }

    @Override
    public int getKillMessageHeight() {
        return 50;
    }
}
