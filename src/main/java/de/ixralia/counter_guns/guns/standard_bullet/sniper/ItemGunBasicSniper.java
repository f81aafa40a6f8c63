/*
 * Basic sniper that holds a scope list supplied by the caller and returns it from
 * getAvailableScopes. It answers true to onlyShootOnFirstClick and exitZoomAfterShootAndRejoin,
 * false to showCrosshairWhenHeld, and reports NORMAL_SNIPER. The auto sniper subclass reuses the
 * list and the crosshair answer and overrides the two true answers.
 */
package de.ixralia.counter_guns.guns.standard_bullet.sniper;

import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * @see de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifleScope
 */
public abstract class ItemGunBasicSniper extends ItemGunStandardBullet {

    private final List<ZoomScopeInformation> scopes;

    public ItemGunBasicSniper(String name, float matchingCaliber, List<ZoomScopeInformation> scopes, long recoilSeed) {
        super(name, matchingCaliber, recoilSeed);
        this.scopes = scopes;
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return true;
    }

    @Override
    public List<ZoomScopeInformation> getAvailableScopes(ItemStack stack, EntityPlayer player, World world) {
        // Every call returns the same list instance the constructor received, not a copy, so a
        // change to it is seen by all later calls and by the code that passed it in.
        return scopes;
    }

    @Override
    public boolean showCrosshairWhenHeld(ItemStack stack, EntityPlayer player, World world) {
        return false;
    }

    @Override
    public boolean exitZoomAfterShootAndRejoin(ItemStack stack, EntityPlayer player, World world) {
        return true;
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.NORMAL_SNIPER;
    }
}
