package de.ixralia.counter_guns.util;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;

/**
 * Screen drawing for the flash overlay and for item stacks shown outside a real slot.
 */
public class CGRenderHelper {

    /**
     * Fills the rectangle with the colour rgb. transparency is how see-through the quad is: 0 draws it
     * opaque, 255 not at all.
     */
    public static void drawColoredQuad(int x, int y, int width, int height, int rgb, int transparency, float z) {
        Color color = new Color(rgb);
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(x, y + height, z).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), 255 - transparency).func_181675_d();
        buffer.func_181662_b(x + width, y + height, z).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), 255 - transparency).func_181675_d();
        buffer.func_181662_b(x + width, y, z).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), 255 - transparency).func_181675_d();
        buffer.func_181662_b(x, y, z).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), 255 - transparency).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }

    /**
     * Draws the stack as if it lay in a 16x16 slot at x, y: over the background colour when one is
     * given, and with its count and durability bar when renderOverlay is set.
     */
    public static void renderVirtualSlot(ItemStack stack, int x, int y, boolean renderOverlay, Integer backgroundColor) {
        Minecraft mc = Minecraft.func_71410_x();
        if (backgroundColor != null) {
            Gui.func_73734_a(x, y, x + 16, y + 16, backgroundColor);
        }
        RenderHelper.func_74520_c();
        mc.func_175599_af().func_180450_b(stack, x, y);
        if (renderOverlay) {
            mc.func_175599_af().func_175030_a(mc.field_71466_p, stack, x, y);
        }
        RenderHelper.func_74518_a();
    }
}
