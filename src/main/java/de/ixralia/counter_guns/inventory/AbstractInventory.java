/*
 * Base for block-bound inventories backed by a fixed-size array of item stacks that starts filled
 * with the empty stack. Reads and writes index straight into the array, while removal goes through
 * the vanilla stack helper over a list view of that same array. Usability is judged by the
 * player's distance to the block centre, and the display name counts as custom whenever it differs
 * from getStandardName. Subclasses supply that name and may override update to recompute slots
 * from each other.
 */
package de.ixralia.counter_guns.inventory;

import de.ixralia.counter_guns.container.AbstractContainer;

import java.util.Arrays;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class AbstractInventory implements IInventory {

    /**
     * Backing store for every slot operation; getSlots returns this same array, so writes made
     * through it change the inventory directly.
     */
    protected ItemStack[] slots;

    protected World world;
    protected BlockPos pos;

    /**
     * Null until setContainer is called; nothing in this class reads it.
     */
    protected AbstractContainer<? extends IInventory> container;
    /**
     * Player given at construction; subclasses use it and its world when asking items for their
     * data.
     */
    protected EntityPlayer user;

    protected String name;

    public AbstractInventory(EntityPlayer player, World world, BlockPos pos, int slotCount) {
        // Every slot starts as the empty stack, never null; the emptiness check calls a method on
        // each slot and relies on this.
        this.slots = new ItemStack[slotCount];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = ItemStack.field_190927_a;
        }
        this.world = world;
        this.pos = pos;
        this.user = player;
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Nonnull
    @Override
    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Arrays.asList gives a fixed-size view backed by the array, not a copy, so any slot the
        // helper sets on the list is written into slots.
        return ItemStackHelper.func_188382_a(Arrays.asList(slots), index, count);
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(Arrays.asList(slots), index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Stores the reference as given, with no range or null check; callers must pass a non-null
        // stack, since the emptiness check calls a method on each slot.
        slots[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The player is measured against the block centre, each block coordinate offset by 0.5,
        // and the result must be at most 64.
        return player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64;
    }

    /**
     * The open and close hooks, like the other empty overrides here, do nothing; subclasses may
     * add behaviour.
     */
    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Clears to the empty stack rather than null, which keeps the non-null slot rule.
        for (int i = 0; i < slots.length; i++) slots[i] = ItemStack.field_190927_a;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public boolean func_145818_k_() {
        // The name counts as custom only when it differs from the standard one; if name is still
        // null, equals returns false, so this reports true.
        return !getStandardName().equals(name);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(name);
    }

    public ItemStack[] getSlots() {
        return slots;
    }

    /**
     * This is called to update the inventory
     */
    public void update() {
    }

    /**
     * Default display name, also used as the reference when deciding whether the name is custom.
     */
    public abstract String getStandardName();

    public void setContainer(AbstractContainer<? extends IInventory> container) {
        this.container = container;
    }

    @Override
    public boolean func_191420_l() {
        // Empty only when every slot holds an empty stack.
        for (ItemStack slot : slots)
            if (!slot.func_190926_b())
                return false;
        return true;
    }
}
