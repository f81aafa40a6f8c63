/*
 * Keeps per-player shooting state as a Forge capability on itself: click flags, the held item
 * stack, the tick and position of the last shot, a recoil number and whether the last shot was a
 * headshot. Each field is set and read through plain ICGPlayerCapability accessors with no checks.
 * Persistence goes through the storage registered with CounterGuns.CG_PLAYER_CAP. That storage
 * writes only the last shoot tick, so the other fields are not saved.
 */
package de.ixralia.counter_guns.capability.player;

import de.ixralia.counter_guns.CounterGuns;

import javax.vecmath.Point3d;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class CGPlayerCapabilityProvider implements ICapabilityProvider, ICGPlayerCapability, INBTSerializable<NBTBase> {

    private boolean leftClicked;
    private boolean rightClicked;

    /**
     * This is stored by reference and is null until setHeldItemStack is first called.
     */
    private ItemStack held;

    private long lastShootTick;

    private double lastPosX;
    private double lastPosY;
    private double lastPosZ;

    private int lastRecoilNumber;

    private boolean lastShotHeadshot;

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
        this.lastShootTick = tick;
    }

    @Override
    public long getLastShootTick() {
        return lastShootTick;
    }

    @Override
    public void setLastPos(double x, double y, double z) {
        this.lastPosX = x;
        this.lastPosY = y;
        this.lastPosZ = z;
    }

    @Override
    public Point3d getLastPos() {
        // A new Point3d is built from the three fields on each call, so changing the returned
        // point leaves the stored position unchanged.
        return new Point3d(lastPosX, lastPosY, lastPosZ);
    }

    @Override
    public void setLastRecoilNumber(int recoilNumber) {
        this.lastRecoilNumber = recoilNumber;
    }

    @Override
    public int getLastRecoilNumber() {
        return lastRecoilNumber;
    }

    @Override
    public void setLastShotHeadshot(boolean headshot) {
        this.lastShotHeadshot = headshot;
    }

    @Override
    public boolean wasLastShotHeadshot() {
        return lastShotHeadshot;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The facing is ignored, and this is false while CG_PLAYER_CAP is still null.
        return CounterGuns.CG_PLAYER_CAP != null && capability == CounterGuns.CG_PLAYER_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Returns null for any other capability, or before CG_PLAYER_CAP is set.
        return CounterGuns.CG_PLAYER_CAP != null && capability == CounterGuns.CG_PLAYER_CAP ? CounterGuns.CG_PLAYER_CAP.cast(this) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Requires CG_PLAYER_CAP to be set, because unlike the lookups above there is no null
        // check here.
        return CounterGuns.CG_PLAYER_CAP.getStorage().writeNBT(CounterGuns.CG_PLAYER_CAP, this, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        CounterGuns.CG_PLAYER_CAP.getStorage().readNBT(CounterGuns.CG_PLAYER_CAP, this, null, nbt);
    }
}
