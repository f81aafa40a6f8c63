// Stand-in for Forge's GameRegistry (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Puts items, blocks and sound events into the game's registries under their registry names. */
public class GameRegistry {
    public static Item register(Item item) {
        ResourceLocation name = named(item.getRegistryName(), item);
        if (Item.REGISTRY.containsKey(name)) throw new IllegalArgumentException("Item " + name + " registered twice");
        Item.register(item);
        return item;
    }

    public static Item register(Item item, ResourceLocation name) {
        item.setRegistryName(name);
        return register(item);
    }

    public static Block register(Block block) {
        ResourceLocation name = named(block.getRegistryName(), block);
        if (Block.REGISTRY.containsKey(name)) throw new IllegalArgumentException("Block " + name + " registered twice");
        Block.register(block);
        return block;
    }

    public static SoundEvent register(SoundEvent sound, ResourceLocation name) {
        sound.setRegistryName(name);
        if (SoundEvent.REGISTRY.putIfAbsent(name, sound) != null) throw new IllegalArgumentException("Sound " + name + " registered twice");
        return sound;
    }

    private static ResourceLocation named(ResourceLocation name, Object o) {
        if (name == null) throw new IllegalArgumentException("Registering " + o + " without a registry name");
        return name;
    }

    public static void addShapedRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_92103_a(output, params);
    }
}
