/*
 * Capability object that exposes itself as CounterGuns.CG_CAP and also holds the data: the two
 * click flags, the held stack and the tick of the last shot. hasCapability and getCapability
 * answer only for CG_CAP, and only once it is non-null. NBT saving and loading go through CG_CAP's
 * registered storage, so only what CGCapabilityStorage writes persists.
 */
package de.ixralia.counter_guns.capability;

import de.ixralia.counter_guns.CounterGuns;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class CGCapabilityProvider implements ICapabilityProvider, ICGCapability, INBTSerializable<NBTBase> {

    /**
     * These flags and the held stack are not saved, because CGCapabilityStorage writes only
     * lastShootTick.
     */
    boolean leftClicked, rightClicked;

    ItemStack held;

    long lastShootTick;

    @Override
    public void setLeftClicked(boolean flag) {
        leftClicked = flag;
    }

    @Override
    public boolean isLeftClicked() {
        return leftClicked;
    }

    @Override
    public void setRightClicked(boolean flag) {
        rightClicked = flag;
    }

    @Override
    public boolean isRightClicked() {
        return rightClicked;
    }

    @Override
    public void setHeldItemStack(ItemStack stack) {
        held = stack;
    }

    @Override
    public ItemStack getHeldItemStack() {
        return held;
    }

    @Override
    public void setLastShootTick(long tick) {
        lastShootTick = tick;
    }

    @Override
    public long getLastShootTick() {
        return lastShootTick;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Returns false while CG_CAP is still null, so a null capability argument can never match
        // it.
        return CounterGuns.CG_CAP != null && capability == CounterGuns.CG_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (CounterGuns.CG_CAP != null && capability == CounterGuns.CG_CAP) return CounterGuns.CG_CAP.cast(this);
        return null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Unlike the two methods above, there is no null check here, so this throws if CG_CAP is
        // still null; the side is always passed as null.
        return CounterGuns.CG_CAP.getStorage().writeNBT(CounterGuns.CG_CAP, this, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        CounterGuns.CG_CAP.getStorage().readNBT(CounterGuns.CG_CAP, this, null, nbt);
    }
}
