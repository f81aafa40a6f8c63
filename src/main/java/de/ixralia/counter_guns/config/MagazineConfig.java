/*
 * Holds a magazine with two crafting lists, one for the magazine and one for its shells, and
 * carries all three through a buffer. The magazine is sent as its MagazineRegistry ID. Each list
 * follows as a count plus flagged stacks, with the crafting list first and the shell list second.
 * readFromBuf has to read in that same order, because nothing in the stream marks where one list
 * ends and the next begins.
 */
package de.ixralia.counter_guns.config;

import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.registry.MagazineRegistry;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class MagazineConfig {

    private ItemMagazine magazine;

    private List<ItemStack> crafting;
    /**
     * Kept apart from crafting and sent after it, so the two lists must not be swapped in either
     * method.
     */
    private List<ItemStack> shellCrafting;

    public MagazineConfig(ItemMagazine magazine, List<ItemStack> crafting, List<ItemStack> shellCrafting) {
        this.magazine = magazine;
        this.crafting = crafting;
        this.shellCrafting = shellCrafting;
    }

    public ItemMagazine getMagazine() {
        return magazine;
    }

    public List<ItemStack> getCrafting() {
        return crafting;
    }

    public List<ItemStack> getShellCrafting() {
        return shellCrafting;
    }

    public void writeToBuf(ByteBuf buf) {
        buf.writeInt(MagazineRegistry.INSTANCE.getEntryForMagazine(magazine).ID);

        buf.writeInt(crafting.size());
        for (ItemStack itemStack : crafting) {
            buf.writeBoolean(itemStack != null);
            if (itemStack != null) ByteBufUtils.writeItemStack(buf, itemStack);
        }
        // The shell list's count comes straight after the last crafting stack, with no separator.
        buf.writeInt(shellCrafting.size());
        for (ItemStack itemStack : shellCrafting) {
            buf.writeBoolean(itemStack != null);
            if (itemStack != null) ByteBufUtils.writeItemStack(buf, itemStack);
        }
    }

    public static MagazineConfig readFromBuf(ByteBuf buf) {
        // A registry ID unknown on this side fails here, before any list is read.
        ItemMagazine magazine = MagazineRegistry.INSTANCE.getEntryByID(buf.readInt()).magazine;

        List<ItemStack> crafting = new ArrayList<>();
        int amt = buf.readInt();
        for (int i = 0; i < amt; i++) {
            if (buf.readBoolean()) {
                crafting.add(ByteBufUtils.readItemStack(buf));
            } else {
                crafting.add(null);
            }
        }

        List<ItemStack> shellCrafting = new ArrayList<>();
        // amt is reused for the second list, and it must be read only after every crafting entry
        // has been consumed.
        amt = buf.readInt();
        for (int i = 0; i < amt; i++) {
            if (buf.readBoolean()) {
                shellCrafting.add(ByteBufUtils.readItemStack(buf));
            } else {
                shellCrafting.add(null);
            }
        }
        return new MagazineConfig(magazine, crafting, shellCrafting);
    }
}
