/*
 * Base for ammunition behaviour: a gun hands each shot's ray-trace result to onHit, which decides
 * what the hit does, and getDefaultShell names the shell item that belongs to that ammunition.
 */
package de.ixralia.counter_guns.guns.ammo;

import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.shell.ItemShell;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class AmmoType {

    public abstract void onHit(ItemGun gun, EntityPlayer player, World world, ItemStack stack, RayTraceResult rayTrace, ItemStack magazine, float partialTicks, PlayerLookInformation playerLook, boolean headshot);

    public abstract ItemShell getDefaultShell();
}
