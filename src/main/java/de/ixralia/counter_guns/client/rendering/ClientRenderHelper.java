/*
 * Draws flat single-colour rectangles placed in the world and one-pixel lines in screen space.
 * drawSquareInWorldByFacing turns a face direction into rotation angles and a small outward
 * offset, then passes them to drawSquareInWorld. That method moves the matrix to the target point
 * relative to the local player's interpolated position, scales it down, rotates it and calls
 * drawGradientRect to emit one four-vertex quad. Both world methods push and pop the matrix stack
 * around their work, so the caller's transform is unchanged afterwards.
 */
package de.ixralia.counter_guns.client.rendering;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

public class ClientRenderHelper {

    /**
     * Client instance held statically; drawSquareInWorld reads its interpolation factor from it.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    public static void drawSquareInWorldByFacing(double x, double y, double z, int left, int top, int right, int bottom, EnumFacing facing, Color color) {
        // Angles stay 0 unless a case sets them, and NORTH keeps all three at 0 and only shifts z.
        // For example, EAST gives rY = -90 and moves x up by 0.01.
        float rX = 0f, rY = 0f, rZ = 0f;
        switch (facing) {
            case DOWN: {
                rX = -90f;
                // Nudging the point along the face direction keeps the quad off the face plane
                // itself; the vertical and north/south cases shift by 0.001, west/east by 0.01.
                y -= 0.001;
                break;
            }
            case UP: {
                rX = 90f;
                y += 0.001;
                break;
            }
            case NORTH: {
                z -= 0.001;
                break;
            }
            case SOUTH: {
                rY = 180f;
                z += 0.001;
                break;
            }
            case WEST: {
                rY = 90f;
                x -= 0.01;
                break;
            }
            case EAST: {
                rY = -90f;
                x += 0.01;
                break;
            }
        }
        // rZ is always 0 on this path.
        drawSquareInWorld(x, y, z, left, top, right, bottom, rX, rY, rZ, color);
    }

    public static void drawSquareInWorld(double x, double y, double z, int left, int top, int right, int bottom, float rX, float rY, float rZ, Color color) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        GL11.glPushMatrix();

        // Each delta is the target coordinate minus the player's position interpolated as prev +
        // (current - prev) * factor. For example, prev 10, current 12 and factor 0.5 give 11, so x
        // = 15 yields dX = 4.
        final double dX = -(player.field_70169_q + (player.field_70165_t - player.field_70169_q) * mc.func_184121_ak() - x);
        final double dY = -(player.field_70167_r + (player.field_70163_u - player.field_70167_r) * mc.func_184121_ak() - y);
        final double dZ = -(player.field_70166_s + (player.field_70161_v - player.field_70166_s) * mc.func_184121_ak() - z);

        GL11.glTranslated(dX, dY, dZ);

        // At 0.05 scale, 20 rectangle units span one world unit, so left 0 to right 20 covers one
        // block width.
        GL11.glScaled(0.05, 0.05, 0.05);

        GlStateManager.func_179094_E();

        // The X, Y and Z rotations come after the translate and scale, so the rectangle turns
        // about the target point.
        GlStateManager.func_179114_b(rX, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(rY, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(rZ, 0.0F, 0.0F, 1.0F);

        drawGradientRect(left, top, right, bottom, color);

        // This pops the inner push from before the rotations, and the GL11 pop below undoes the
        // translate and scale.
        GlStateManager.func_179121_F();

        GL11.glPopMatrix();
    }

    /**
     * Every vertex gets the same colour, so the quad is a uniform fill rather than a gradient.
     */
    public static void drawGradientRect(int left, int top, int right, int bottom, Color color) {
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179103_j(7425);
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        // The corners run right-top, left-top, left-bottom, right-bottom, walking around the
        // rectangle so the four vertices form one quad instead of crossing.
        buffer.func_181662_b(right, top, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(left, top, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(left, bottom, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(right, bottom, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        // State calls after this draw come only once the buffer has been flushed, so they do not
        // affect the quad.
        tessellator.func_78381_a();
        GlStateManager.func_179103_j(7424);
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
    }

    /**
     * Draws a one-pixel line in screen coordinates from (x1, y1) to (x2, y2).
     */
    public static void drawLine(int x1, int y1, int x2, int y2, Color color) {
        // This state call is matched by the one after drawing, so the line is emitted between
        // them.
        GlStateManager.func_179090_x();
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        // 1 = GL_LINES
        buffer.func_181668_a(1, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(x1, y1, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(x2, y2, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
    }
}
