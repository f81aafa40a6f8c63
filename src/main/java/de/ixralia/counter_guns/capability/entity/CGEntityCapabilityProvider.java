/*
 * Holds one entity's countdown state as a Forge capability on itself: a flag saying an explosion
 * is armed, plus a tick counter. Callers arm it with setExplosion, count down with
 * decreaseBombTicks and disarm it with defuseEntity. Saving and loading go through the storage
 * registered with CounterGuns.CG_ENTITY_CAP.
 */
package de.ixralia.counter_guns.capability.entity;

import de.ixralia.counter_guns.CounterGuns;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class CGEntityCapabilityProvider implements ICapabilityProvider, ICGEntityCapability, INBTSerializable<NBTBase> {

    private boolean explosionApplied;
    private long ticksLeftToExplosion;

    @Override
    public void setExplosion(long ticksRemaining) {
        this.ticksLeftToExplosion = ticksRemaining;
        // Arming replaces any earlier countdown.
        this.explosionApplied = true;
    }

    @Override
    public boolean isExploding() {
        return explosionApplied;
    }

    @Override
    public void defuseEntity() {
        // Only the flag is cleared, and the tick count keeps its last value until the next
        // setExplosion.
        this.explosionApplied = false;
    }

    @Override
    public long getBombTicks() {
        return ticksLeftToExplosion;
    }

    @Override
    public void decreaseBombTicks() {
        // There is no lower bound, so calls past zero make the count negative.
        ticksLeftToExplosion--;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The facing is ignored, and this is false while CG_ENTITY_CAP is still null.
        return CounterGuns.CG_ENTITY_CAP != null && capability == CounterGuns.CG_ENTITY_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return CounterGuns.CG_ENTITY_CAP != null && capability == CounterGuns.CG_ENTITY_CAP ? CounterGuns.CG_ENTITY_CAP.cast(this) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Serializing and deserializing use CG_ENTITY_CAP without a null check, so it must be set
        // before either runs.
        return CounterGuns.CG_ENTITY_CAP.getStorage().writeNBT(CounterGuns.CG_ENTITY_CAP, this, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        CounterGuns.CG_ENTITY_CAP.getStorage().readNBT(CounterGuns.CG_ENTITY_CAP, this, null, nbt);
    }
}
