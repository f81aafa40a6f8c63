// Stand-in for Minecraft 1.11.2's GlStateManager (host API used by counter_guns): no GL; only the matrix stack is kept (in GL11) for the frame log.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void func_179094_E() { GL11.glPushMatrix(); }
    public static void func_179121_F() { GL11.glPopMatrix(); }
    public static void func_179109_b(float x, float y, float z) { GL11.glTranslated(x, y, z); }
    public static void func_179114_b(float angle, float x, float y, float z) { GL11.glRotatef(angle, x, y, z); }
    public static void func_179131_c(float r, float g, float b, float a) { }
    public static void func_179118_c() { }
    public static void func_179141_d() { }
    public static void func_179147_l() { }
    public static void func_179084_k() { }
    public static void func_179090_x() { }
    public static void func_179098_w() { }
    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { }
    public static void func_179103_j(int mode) { }
}
