/*
 * Defines the awp on ItemGunBasicSniper, handing it two zoom scopes, and supplies its sounds, a
 * GunConfig keyed by its class, and a 50 by 50 kill-message size.
 */
package de.ixralia.counter_guns.gun_impl.sniper;

import com.google.common.collect.Lists;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunBasicSniper;
import de.ixralia.counter_guns.sound.SoundEventInformation;

import net.minecraft.world.World;

public class ItemGunAWP extends ItemGunBasicSniper {
    public ItemGunAWP() {
        // The list holds one ZOOM_ONE and one ZOOM_TWO entry; ItemGun.getNextZoomScope selects
        // scopes by such tags, not by list position.
        super("awp", 0.338F, Lists.newArrayList(new ZoomScopeInformation(EnumZoomScope.ZOOM_ONE, 20F), new ZoomScopeInformation(EnumZoomScope.ZOOM_TWO, 5F)), 0x415750);
    }

    @Override
    public SoundEventInformation getSound(World world, EnumGunSound sound) {
        // SHOOT and RELOAD get fresh SoundEventInformation objects; SHOTGUN_NEW_BULLET gets null,
        // and a null argument throws at the switch.
        switch (sound) {
            case SHOOT:
                return new SoundEventInformation(CounterGuns.sound_awp_shoot, 1, 1);
            case RELOAD:
                return new SoundEventInformation(CounterGuns.sound_awp_reload, 1, 1);
            case SHOTGUN_NEW_BULLET:
                return null;
        }
        return null;
    }

    @Override
    public GunConfig getDefaultConfig() {
        return new GunConfig(getClass(), 0.1F, 5.0F, 10.0F, 15.0F, 20.0F, 19.5F, 20, 2000, 3, 3, true, 0);
    }

    @Override
    public int getKillMessageWidth() {
        return 50;
    }

    @Override
    public int getKillMessageHeight() {
        return 50;
    }
}
