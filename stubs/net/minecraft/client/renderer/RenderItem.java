// Stand-in for Minecraft 1.11.2's RenderItem (host API used by counter_guns): item slots go to the frame log; a mod item's missing model or blockstate is noted.
package net.minecraft.client.renderer;

import host.Frame;
import java.awt.Color;
import java.util.AbstractMap;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class RenderItem {
    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (stack.func_190926_b()) return;
        Item item = stack.func_77973_b();
        Frame.item(item.getRegistryName() + " x" + stack.func_190916_E(), x, y);
        // Host: a mod item needs the model registered through ModelLoader, and a block's item its blockstate (vanilla ones ship with the game).
        if (item.getRegistryName().func_110624_b().equals("minecraft")) return;
        ModelResourceLocation model = ModelLoader.MODELS.get(new AbstractMap.SimpleImmutableEntry<>(item, stack.func_77960_j()));
        if (model == null) Frame.missing("no model for " + item.getRegistryName());
        else need(model, "models/item/");
        if (item instanceof ItemBlock b) need(b.func_179223_d().getRegistryName(), "blockstates/");
    }

    // Notes domain:<dir><path>.json as missing when assets/<domain>/ has no such file.
    private static void need(ResourceLocation r, String dir) {
        String file = dir + r.func_110623_a() + ".json";
        if (RenderItem.class.getClassLoader().getResource("assets/" + r.func_110624_b() + "/" + file) == null) Frame.missing(r.func_110624_b() + ":" + file);
    }

    /** renderItemOverlays: the count (when not 1) and the durability bar (13 px at full). */
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {
        if (stack.func_190926_b()) return;
        if (stack.func_190916_E() != 1) {
            String s = String.valueOf(stack.func_190916_E());
            font.func_175063_a(s, x + 19 - 2 - font.func_78256_a(s), y + 6 + 3, 0xFFFFFF);
        }
        if (stack.func_77973_b().showDurabilityBar(stack)) {
            double health = stack.func_77973_b().getDurabilityForDisplay(stack);
            int w = (int) Math.round(13.0 - health * 13.0);
            int rgb = Color.HSBtoRGB((float) Math.max(0.0, 1.0 - health) / 3.0F, 1.0F, 1.0F);
            Frame.quad(x + 2, y + 13, x + 15, y + 15, 0, 0xFF000000, 0xFF000000);
            Frame.quad(x + 2, y + 13, x + 2 + w, y + 14, 0, rgb | 0xFF000000, rgb | 0xFF000000);
            Frame.item(stack.func_77973_b().getRegistryName() + " bar " + w + "/13", x, y);
        }
    }
}
