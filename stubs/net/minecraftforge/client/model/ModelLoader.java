// Stand-in for Forge's ModelLoader (host API used by counter_guns): keeps the item models it is given; nothing is baked.
package net.minecraftforge.client.model;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /** Host: (item, metadata) -> model. */
    public static final Map<Map.Entry<Item, Integer>, ModelResourceLocation> MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.put(new AbstractMap.SimpleImmutableEntry<>(item, metadata), model);
    }
}
