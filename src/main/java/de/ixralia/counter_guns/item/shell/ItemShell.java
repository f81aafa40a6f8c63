package de.ixralia.counter_guns.item.shell;

import de.ixralia.counter_guns.item.BasicItem;
import de.ixralia.counter_guns.util.NBTTagHelper;

import net.minecraft.item.ItemStack;

/**
 * A bullet shell. Its calibre is kept in the stack's NBT, so one item serves every calibre.
 */
public class ItemShell extends BasicItem {

    private static final String caliber = "caliber";

    public ItemShell(String name) {
        super(name);
    }

    public float getCaliber(ItemStack stack) {
        return (float) new NBTTagHelper(stack).getDouble(caliber);
    }

    public void setCaliber(ItemStack stack, float caliber) {
        new NBTTagHelper(stack).setDouble(ItemShell.caliber, caliber);
    }
}
