/*
 * Pairs a grenade with its recipe stacks and converts both to and from a network buffer, naming
 * the grenade by its GrenadeRegistry ID, so the reading side must have the same IDs registered.
 */
package de.ixralia.counter_guns.config;

import de.ixralia.counter_guns.item.grenade.ItemGrenade;
import de.ixralia.counter_guns.registry.GrenadeRegistry;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class GrenadeCrafting {

    private ItemGrenade grenade;
    private List<ItemStack> crafting;

    public GrenadeCrafting(ItemGrenade grenade, List<ItemStack> crafting) {
        this.grenade = grenade;
        this.crafting = crafting;
    }

    public List<ItemStack> getCrafting() {
        return crafting;
    }

    public ItemGrenade getGrenade() {
        return grenade;
    }

    /**
     * Layout: grenade ID, stack count, then for each slot a presence flag followed by the stack
     * only when present, so null padding slots survive the round trip.
     */
    public void writeToBuf(ByteBuf buf) {
        buf.writeInt(GrenadeRegistry.INSTANCE.getEntryForGrenade(grenade).ID);
        buf.writeInt(crafting.size());
        for (ItemStack itemStack : crafting) {
            buf.writeBoolean(itemStack != null);
            if (itemStack != null) {
                ByteBufUtils.writeItemStack(buf, itemStack);
            }
        }
    }

    public static GrenadeCrafting readFromBuf(ByteBuf buf) {
        // The list keeps the written length; e.g. 4 slots with 2 nulls come back as 4 entries.
        ItemGrenade grenade = GrenadeRegistry.INSTANCE.getEntryByID(buf.readInt()).grenade;
        List<ItemStack> list = new ArrayList<>();
        int amt = buf.readInt();
        for (int i = 0; i < amt; i++) {
            if (buf.readBoolean()) {
                list.add(ByteBufUtils.readItemStack(buf));
            } else {
                list.add(null);
            }
        }
        return new GrenadeCrafting(grenade, list);
    }
}
