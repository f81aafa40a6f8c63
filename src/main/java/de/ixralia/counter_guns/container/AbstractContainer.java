package de.ixralia.counter_guns.container;

import de.ixralia.counter_guns.inventory.AbstractInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

/**
 * Abstract Container
 */
public abstract class AbstractContainer<T extends IInventory> extends Container {

    protected final T inventory;
    protected final EntityPlayer player;

    public AbstractContainer(T inventory, EntityPlayer player) {
        this.inventory = inventory;
        this.player = player;

        // This runs inside the superclass constructor, before subclass fields are initialised, so
        // implementations may rely only on inventory and player.
        addSlots();

        // The inventory is linked back to this container only after its slots exist.
        if (inventory instanceof AbstractInventory) {
            ((AbstractInventory) inventory).setContainer(this);
        }
    }

    public T inventory() {
        return inventory;
    }

    /**
     * Adds the slots of this container
     */
    protected abstract void addSlots();

    /**
     * @see Container#func_75145_c(EntityPlayer)
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Whether the container is usable is decided entirely by the inventory.
        return inventory.func_70300_a(player);
    }

    /**
     * @see Container#func_75134_a(EntityPlayer)
     */
    @Override
    public void func_75134_a(EntityPlayer player) {
        // The stack on the mouse is handled by Container; closing is likewise delegated to the inventory.
        super.func_75134_a(player);
        inventory.func_174886_c(player);
    }
}
