// Stand-in for Minecraft 1.11.2's RenderItem (host API used by counter_guns): item slots go to the frame log.
package net.minecraft.client.renderer;

import host.Frame;
import java.awt.Color;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) Frame.item(stack.func_77973_b().getRegistryName() + " x" + stack.func_190916_E(), x, y);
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
