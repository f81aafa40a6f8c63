/*
 * Abstract base for grenade items, which keep their pin and click state in the held stack's NBT
 * and throw once both mouse buttons are released. A left or right start pulls the pin only if it
 * is not already pulled and records in first_left which button did it. Each stop records in
 * last_left which button was released. onHeld reads the player capability, and on a tick where
 * neither button counts as clicked and the pin is pulled, it picks a strength from both flags,
 * spawns the entity from the subclass's getGrenade, clears the pin and removes one item.
 * Deselecting the slot clears the pin.
 */
package de.ixralia.counter_guns.item.grenade;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.entity.grenade.EntityGrenade;
import de.ixralia.counter_guns.item.BasicItem;
import de.ixralia.counter_guns.item.inter.IItemHeld;
import de.ixralia.counter_guns.item.inter.IItemLeftClick;
import de.ixralia.counter_guns.item.inter.IItemRightClick;
import de.ixralia.counter_guns.registry.GrenadeRegistry;
import de.ixralia.counter_guns.util.NBTTagHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ItemGrenade extends BasicItem implements IItemHeld, IItemRightClick, IItemLeftClick {

    /**
     * NBT key for the pulled-pin flag; it is set by the first press and cleared by a throw or by
     * leaving the slot.
     */
    protected static final String stift_gezogen = "stift_gezogen";
    /**
     * NBT key that is true when the left button pulled the pin and false when the right one did;
     * it is written only while the pin is down.
     */
    protected static final String firstLeft = "first_left";
    protected static final String lastLeft = "last_left";

    public ItemGrenade(String name) {
        super(name, 8);
        // Each constructed instance, of any subclass, is added to the registry.
        GrenadeRegistry.INSTANCE.registerGrenade(this);
    }

    @Override
    public void onLeftClicked(ItemStack stack, EntityPlayer player, World world) {
    }

    @Override
    public void leftClickStart(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        // The pin check makes repeated starts harmless: while the pin is pulled, further left
        // presses leave first_left unchanged.
        if (!world.field_72995_K && !nbt.getBoolean(stift_gezogen)) {
            nbt.setBoolean(stift_gezogen, true);
            nbt.setBoolean(firstLeft, true);
        }
    }

    @Override
    public void leftClickStop(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (!world.field_72995_K) {
            // Every release overwrites lastLeft, so at throw time it holds whichever button was
            // released last.
            nbt.setBoolean(lastLeft, true);
        }
    }

    /**
     * Subclasses build the grenade entity and scale its velocity by multiplier; onHeld spawns what
     * is returned.
     */
    public abstract EntityGrenade getGrenade(ItemStack stack, EntityPlayer player, World world, float multiplier);

    @Override
    public void heldSlotActivated(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
    }

    @Override
    public void heldSlotDeactivated(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (!world.field_72995_K) {
            // With the pin cleared, onHeld will not throw for this stack, and the next press pulls
            // it again; first_left and last_left keep their old values.
            nbt.setBoolean(stift_gezogen, false);
        }
    }

    @Override
    public void onHeld(ItemStack stack, EntityPlayer player, World world) {
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
        NBTTagHelper nbt = new NBTTagHelper(stack);
        // No throw happens while either button is still held, so pressing the second button delays
        // the throw until both are up.
        if (!world.field_72995_K && !cap.isLeftClicked() && !cap.isRightClicked() && nbt.getBoolean(stift_gezogen)) {
            float strength_multi;
            // throw strength depends on which button pulled the pin and which was released last
            if (nbt.getBoolean(firstLeft)) {
                if (nbt.getBoolean(lastLeft)) {
                    strength_multi = 1.0f;
                } else {
                    strength_multi = 0.66f;
                }
            } else {
                if (nbt.getBoolean(lastLeft)) {
                    strength_multi = 0.33f;
                } else {
                    strength_multi = 0.1f;
                }
            }
            // Worked example: a left pin with a right release gives 0.66, and sneaking makes that
            // about 0.673, since the double product is cast back to float.
            if (player.func_70093_af()) {
                strength_multi *= 1.02;
            }
            if (player.func_70051_ag()) {
                strength_multi *= 1.2;
            }
            // The passed multiplier ranges from 0.15 to 1.5, or about 1.836 when both movement
            // bonuses apply to 1.0.
            world.func_72838_d(getGrenade(stack, player, world, strength_multi * 1.5f));
            // Clearing the pin before the next tick stops the same press from throwing a second
            // grenade.
            nbt.setBoolean(stift_gezogen, false);
            // One item leaves the selected slot unless the player is in creative mode.
            if (!player.field_71075_bZ.field_75098_d) {
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            }
        }
    }

    @Override
    public void rightClickStart(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (!world.field_72995_K && !nbt.getBoolean(stift_gezogen)) {
            nbt.setBoolean(stift_gezogen, true);
            nbt.setBoolean(firstLeft, false);
        }
    }

    @Override
    public void onRightClicked(ItemStack stack, EntityPlayer player, World world) {
    }

    @Override
    public void rightClickStop(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (!world.field_72995_K) {
            nbt.setBoolean(lastLeft, false);
        }
    }
}
