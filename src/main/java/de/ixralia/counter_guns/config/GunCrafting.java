/*
 * Pairs a gun with its list of crafting stacks and carries both through a buffer. The gun is
 * written as its registry ID, then the list size, then each stack behind a presence flag. The flag
 * lets null entries survive the trip at their original positions.
 */
package de.ixralia.counter_guns.config;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.registry.GunRegistry;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class GunCrafting {

    private ItemGun gun;

    /**
     * The list may hold null entries, and their positions are kept when it is sent.
     */
    private List<ItemStack> crafting;

    public GunCrafting(ItemGun gun, List<ItemStack> crafting) {
        this.gun = gun;
        this.crafting = crafting;
    }

    public List<ItemStack> getCrafting() {
        return crafting;
    }

    public ItemGun getGun() {
        return gun;
    }

    public void writeToBuf(ByteBuf buf) {
        buf.writeInt(GunRegistry.INSTANCE.getEntryForGun(gun).ID);

        buf.writeInt(crafting.size());
        for (ItemStack itemStack : crafting) {
            // The flag tells the reader whether stack bytes follow, since a null entry writes
            // nothing more.
            buf.writeBoolean(itemStack != null);
            if (itemStack != null) ByteBufUtils.writeItemStack(buf, itemStack);
        }
    }

    public static GunCrafting readFromBuf(ByteBuf buf) {
        ItemGun gun = GunRegistry.INSTANCE.getEntryByID(buf.readInt()).gun;

        List<ItemStack> crafting = new ArrayList<>();
        int amt = buf.readInt();
        for (int i = 0; i < amt; i++) {
            if (buf.readBoolean()) {
                crafting.add(ByteBufUtils.readItemStack(buf));
            } else {
                // A null is added back so that later stacks keep their indices.
                crafting.add(null);
            }
        }
        return new GunCrafting(gun, crafting);
    }
}
