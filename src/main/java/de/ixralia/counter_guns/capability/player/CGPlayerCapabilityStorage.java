/*
 * Converts a player capability to and from a compound tag that holds only the last shoot tick.
 */
package de.ixralia.counter_guns.capability.player;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CGPlayerCapabilityStorage implements Capability.IStorage<ICGPlayerCapability> {
    @Override
    public NBTBase writeNBT(Capability<ICGPlayerCapability> capability, ICGPlayerCapability instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        // The click flags, held stack, last position, recoil number and headshot flag are not
        // written.
        nbt.func_74772_a("lastShootTick", instance.getLastShootTick());
        return nbt;
    }

    @Override
    public void readNBT(Capability<ICGPlayerCapability> capability, ICGPlayerCapability instance, EnumFacing side, NBTBase nbtBase) {
        // The passed tag is cast to a compound, so any other tag type fails here.
        NBTTagCompound nbt = (NBTTagCompound) nbtBase;
        instance.setLastShootTick(nbt.func_74763_f("lastShootTick"));
    }
}
