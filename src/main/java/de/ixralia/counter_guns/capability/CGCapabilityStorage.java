/*
 * Saves and loads the capability as an NBTTagCompound holding one long, lastShootTick, under the
 * key of that name.
 */
package de.ixralia.counter_guns.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CGCapabilityStorage implements Capability.IStorage<ICGCapability> {
    @Override
    public NBTBase writeNBT(Capability<ICGCapability> capability, ICGCapability instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();

        nbt.func_74772_a("lastShootTick", instance.getLastShootTick());

        return nbt;
    }

    @Override
    public void readNBT(Capability<ICGCapability> capability, ICGCapability instance, EnumFacing side, NBTBase nbtBase) {
        // The cast assumes the tag came from writeNBT; any other NBTBase type throws
        // ClassCastException.
        NBTTagCompound nbt = (NBTTagCompound) nbtBase;
        instance.setLastShootTick(nbt.func_74763_f("lastShootTick"));
    }
}
