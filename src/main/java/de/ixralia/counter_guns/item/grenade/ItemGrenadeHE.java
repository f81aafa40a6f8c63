/*
 * High-explosive grenade item: at throw time ItemGrenade calls getGrenade, which returns an
 * EntityHEGrenade aimed from the player's field_70125_A and field_70177_z.
 */
package de.ixralia.counter_guns.item.grenade;

import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityHEGrenade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGrenadeHE extends ItemGrenade {

    public ItemGrenadeHE(String name) {
        super(name);
    }

    @Override
    public EntityGrenade getGrenade(ItemStack stack, EntityPlayer player, World world, float multiplier) {
        EntityHEGrenade grenade = new EntityHEGrenade(world, player);
        grenade.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.0F, 1.0F);
        // The three velocity fields from func_184538_a are scaled alike, so with a multiplier of
        // 1.5 the grenade moves half again as fast in the same direction.
        grenade.field_70159_w *= multiplier;
        grenade.field_70181_x *= multiplier;
        grenade.field_70179_y *= multiplier;
        return grenade;
    }
}
