/*
 * Converts an entity capability to and from a compound tag that holds the exploding flag and the
 * remaining bomb ticks.
 */
package de.ixralia.counter_guns.capability.entity;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CGEntityCapabilityStorage implements Capability.IStorage<ICGEntityCapability> {
    @Override
    public NBTBase writeNBT(Capability<ICGEntityCapability> capability, ICGEntityCapability instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74757_a("explosionApplied", instance.isExploding());
        nbt.func_74772_a("explosionTicksRemaining", instance.getBombTicks());
        return nbt;
    }

    @Override
    public void readNBT(Capability<ICGEntityCapability> capability, ICGEntityCapability instance, EnumFacing side, NBTBase nbtBase) {
        // The passed tag is cast to a compound, so any other tag type fails here.
        NBTTagCompound nbt = (NBTTagCompound) nbtBase;
        // Ticks are restored only when the saved flag is true, through setExplosion, which also
        // sets the flag. Otherwise the instance is left as it is.
        if (nbt.func_74767_n("explosionApplied")) {
            instance.setExplosion(nbt.func_74763_f("explosionTicksRemaining"));
        }
    }
}
