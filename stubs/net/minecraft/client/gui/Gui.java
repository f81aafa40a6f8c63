// Stand-in for Minecraft 1.11.2's Gui (host API used by counter_guns); draws into the frame log only.
package net.minecraft.client.gui;

import host.Frame;

public class Gui {
    protected float field_73735_i;

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Frame.quad(left, top, right, bottom, 0, color, color);
    }

    /** drawGradientRect */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        Frame.quad(left, top, right, bottom, field_73735_i, startColor, endColor);
    }

    /** drawCenteredString */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    /** drawString */
    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x, y, color);
    }

    /** drawTexturedModalRect: a part of the bound texture. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        Frame.quad(x, y, x + width, y + height, field_73735_i, null, null);
    }
}
