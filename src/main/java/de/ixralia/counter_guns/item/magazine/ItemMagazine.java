/*
 * Defines a magazine item with a fixed caliber, capacity and ammo type, and registers each
 * instance with the magazine registry as it is built. The live bullet count is kept in the stack's
 * NBT through NBTTagHelper rather than in the item, so the durability bar, the tooltip and the
 * creative listing all read or write that same tag. The tooltip also walks the gun registry and
 * names every standard-bullet gun whose matching caliber equals this magazine's caliber.
 */
package de.ixralia.counter_guns.item.magazine;

import de.ixralia.counter_guns.guns.ammo.AmmoType;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;
import de.ixralia.counter_guns.item.BasicItem;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.registry.MagazineRegistry;
import de.ixralia.counter_guns.util.NBTTagHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMagazine extends BasicItem {

    /**
     * Compared with exact float equality against each gun's matching caliber in the tooltip, so
     * the two values must be written identically to match.
     */
    private float caliber;

    /**
     * Capacity: the denominator of the durability bar, the upper figure in the tooltip, and the
     * count a creative-tab magazine starts with.
     */
    private int magazineSize;

    private AmmoType ammoType;

    /**
     * NBT key names shared by the getters, setters, durability bar and tooltip; renaming one
     * orphans the data already stored on existing stacks.
     */
    private static final String remainingBullets = "remainingBullets";
    private static final String loadedShells = "loadedShells";

    public ItemMagazine(String name, float caliber, int magazineSize, AmmoType ammoType) {
        super(name, 1);
        this.caliber = caliber;
        this.magazineSize = magazineSize;
        this.ammoType = ammoType;
        // Registration happens inside the constructor, so every magazine instance ends up in the
        // registry without a separate call.
        MagazineRegistry.INSTANCE.registerMagazine(this);
    }

    public float getCaliber() {
        return caliber;
    }

    public int getMagazineSize() {
        return magazineSize;
    }

    /**
     * Reads the count straight from the stack's NBT; the player and world parameters play no part
     * in the result.
     */
    public int getRemainingBullets(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        return nbt.getInteger(remainingBullets);
    }

    public void setRemainingBullets(ItemStack stack, EntityPlayer player, World world, int remainingBullets) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        nbt.setInteger(ItemMagazine.remainingBullets, remainingBullets);
    }

    public AmmoType getAmmoType(EntityPlayer player, World world, ItemStack stack) {
        return ammoType;
    }

    /**
     * Keeps a copy of the shells the magazine was filled with in its NBT.
     */
    public void setLoadedShellStack(ItemStack stack, EntityPlayer player, World world, ItemStack shells) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        NBTTagCompound shellNBT = new NBTTagCompound();
        shells.func_77955_b(shellNBT);
        // The shells are stored as a nested compound under the loadedShells key, apart from the
        // bullet count.
        nbt.setTag(loadedShells, shellNBT);
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        // Fraction spent, not fraction left: a 30-round magazine with 12 left shows 1 - 12/30 =
        // 0.6, and a full one shows 0.
        return 1.0 - nbt.getInteger(remainingBullets) / (double) magazineSize;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // First line reads as "left/capacity", for example "12/30", with the count taken from the
        // stack's NBT.
        tooltip.add(I18n.func_135052_a("counter_guns.tooltip.magazine_bullets_left.info", getRemainingBullets(stack, playerIn, playerIn.field_70170_p) + "/" + magazineSize));
        tooltip.add(I18n.func_135052_a("counter_guns.tooltip.magazine_fits.info"));
        // Only guns that are ItemGunStandardBullet can appear in the list; other registered guns
        // are skipped.
        for (GunRegistry.GunRegistryEntry entry : GunRegistry.INSTANCE.registry.values()) {
            if (entry.gun instanceof ItemGunStandardBullet) {
                if (((ItemGunStandardBullet) entry.gun).matchingCaliber() == caliber) tooltip.add(new ItemStack(entry.gun).func_82833_r());
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        ItemStack stack = new ItemStack(this);
        // Pre-fills the creative stack to capacity so it appears full, using the client's player
        // and world because this runs only on the client side.
        setRemainingBullets(stack, Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71441_e, magazineSize);
        subItems.add(stack);
        // The full magazine is added first, then the superclass adds its own entries to the same
        // list.
        super.func_150895_a(itemIn, tab, subItems);
    }
}
