/*
 * Incendiary grenade item: the pin and click logic of ItemGrenade picks a strength, and getGrenade
 * turns it into an EntityIncendiaryGrenade aimed with func_184538_a from the player's rotation
 * fields.
 */
package de.ixralia.counter_guns.item.grenade;

import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityIncendiaryGrenade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGrenadeIncendiary extends ItemGrenade {

    public ItemGrenadeIncendiary(String name) {
        super(name);
    }

    @Override
    public EntityGrenade getGrenade(ItemStack stack, EntityPlayer player, World world, float multiplier) {
        EntityIncendiaryGrenade grenade = new EntityIncendiaryGrenade(world, player);
        grenade.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.0F, 1.0F);
        // A single factor is applied to all three velocity fields after aiming, so the direction
        // stays fixed; for example, 0.1 times 1.5 gives 0.15.
        grenade.field_70159_w *= multiplier;
        grenade.field_70181_x *= multiplier;
        grenade.field_70179_y *= multiplier;
        return grenade;
    }
}
