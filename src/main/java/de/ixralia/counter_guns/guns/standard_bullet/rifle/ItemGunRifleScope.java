/*
 * A rifle that keeps the rifle's inherited false answer to onlyShootOnFirstClick but offers
 * exactly one scope, built from the zoom given at construction, and reports RIFLE_SCOPE instead of
 * RIFLE.
 */
package de.ixralia.counter_guns.guns.standard_bullet.rifle;

import com.google.common.collect.Lists;

import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.guns.EnumGun;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A rifle with a single scope provided. Look at {@link de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunBasicSniper} for a sniper gun.
 *
 * @see de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifle
 * @see de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunBasicSniper
 */
public abstract class ItemGunRifleScope extends ItemGunRifle {

    private final float zoom;

    public ItemGunRifleScope(String name, float matchingCaliber, float zoom, long recoilSeed) {
        super(name, matchingCaliber, recoilSeed);
        this.zoom = zoom;
    }

    @Override
    public List<ZoomScopeInformation> getAvailableScopes(ItemStack stack, EntityPlayer player, World world) {
        // Builds a new one-element list on every call, so callers may change it without affecting
        // later results; the entry is always ZOOM_ONE with the stored zoom factor.
        return Lists.newArrayList(new ZoomScopeInformation(EnumZoomScope.ZOOM_ONE, zoom));
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.RIFLE_SCOPE;
    }
}
