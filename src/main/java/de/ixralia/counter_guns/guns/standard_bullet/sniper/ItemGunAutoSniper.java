/*
 * Automatic sniper that inherits the basic sniper's scope list and hidden crosshair but returns
 * false for onlyShootOnFirstClick and exitZoomAfterShootAndRejoin, where the basic sniper returns
 * true for both, and reports AUTO_SNIPER.
 */
package de.ixralia.counter_guns.guns.standard_bullet.sniper;

import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.guns.EnumGun;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ItemGunAutoSniper extends ItemGunBasicSniper {

    public ItemGunAutoSniper(String name, float matchingCaliber, List<ZoomScopeInformation> scopes, long recoilSeed) {
        super(name, matchingCaliber, scopes, recoilSeed);
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return false;
    }

    @Override
    public boolean exitZoomAfterShootAndRejoin(ItemStack stack, EntityPlayer player, World world) {
        return false;
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.AUTO_SNIPER;
    }
}
