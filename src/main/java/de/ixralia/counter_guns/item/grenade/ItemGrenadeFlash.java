/*
 * Flash grenade item: getGrenade creates an EntityFlashGrenade, aims it with func_184538_a from
 * the player's field_70125_A and field_70177_z, and scales its speed by the strength from
 * ItemGrenade.
 */
package de.ixralia.counter_guns.item.grenade;

import de.ixralia.counter_guns.entity.grenade.EntityFlashGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityGrenade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGrenadeFlash extends ItemGrenade {

    public ItemGrenadeFlash(String name) {
        super(name);
    }

    @Override
    public EntityGrenade getGrenade(ItemStack stack, EntityPlayer player, World world, float multiplier) {
        EntityFlashGrenade grenade = new EntityFlashGrenade(world, player);
        grenade.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.0F, 1.0F);
        // Multiplying all three velocity fields by one factor keeps their direction; with 0.15,
        // the slowest throw, the speed is 0.15 times the aimed one.
        grenade.field_70159_w *= multiplier;
        grenade.field_70181_x *= multiplier;
        grenade.field_70179_y *= multiplier;
        return grenade;
    }
}
