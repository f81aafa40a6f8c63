// Stand-in for Minecraft 1.11.2's Item (host API used by counter_guns); not the game's code.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item {
    /** Registered items by registry name (vanilla ones from Items, the rest through GameRegistry). */
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    public static final Map<Block, Item> BLOCK_TO_ITEM = new LinkedHashMap<>();
    /** Domain given to registry names set without one (the loader sets it to the mod id while a mod loads). */
    public static String activeModId = "minecraft";

    protected int field_77777_bU = 64;
    private CreativeTabs tab;
    private String unlocalizedName;
    private ResourceLocation registryName;

    /** Host hook for GameRegistry: puts the item under its registry name (and its block, for an ItemBlock). */
    public static void register(Item item) {
        REGISTRY.put(item.getRegistryName(), item);
        if (item instanceof ItemBlock ib) BLOCK_TO_ITEM.put(ib.func_179223_d(), item);
    }

    /** The item registered under that name, or null. */
    public static Item func_111206_d(String id) {
        Item air = Items.field_190931_a; // makes sure the vanilla items are registered
        return REGISTRY.get(new ResourceLocation(id));
    }

    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a, item = BLOCK_TO_ITEM.get(block);
        return item == null ? air : item;
    }

    /** A registry name; one without a domain gets the loading mod's. */
    public static ResourceLocation name(String name) {
        return new ResourceLocation(name.contains(":") ? name : activeModId + ":" + name);
    }

    public final Item setRegistryName(String name) {
        return setRegistryName(name(name));
    }

    public final Item setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
        registryName = name;
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a(func_77658_a() + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77625_d(int max) {
        field_77777_bU = max;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
    }

    /** getSubItems: what the creative tab offers of this item. */
    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> list) {
        list.add(new ItemStack(item));
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return false;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return 0;
    }

    @Override
    public String toString() {
        return "Item{" + registryName + "}";
    }
}
