/*
 * Smoke grenade item: getGrenade builds an EntitySmokeGrenade for the player, aims it with
 * func_184538_a, and lets the multiplier from ItemGrenade.onHeld set the throw speed.
 */
package de.ixralia.counter_guns.item.grenade;

import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import de.ixralia.counter_guns.entity.grenade.EntitySmokeGrenade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGrenadeSmoke extends ItemGrenade {

    public ItemGrenadeSmoke(String name) {
        super(name);
    }

    @Override
    public EntityGrenade getGrenade(ItemStack stack, EntityPlayer player, World world, float multiplier) {
        EntitySmokeGrenade grenade = new EntitySmokeGrenade(world, player);
        grenade.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.0F, 1.0F);
        // Scaling every velocity field by the same multiplier changes only the speed; a right-pin,
        // left-release throw passes 0.33 times 1.5, about 0.495.
        grenade.field_70159_w *= multiplier;
        grenade.field_70181_x *= multiplier;
        grenade.field_70179_y *= multiplier;
        return grenade;
    }
}
