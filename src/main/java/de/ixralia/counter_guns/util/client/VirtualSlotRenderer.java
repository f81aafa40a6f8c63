/*
 * Collects item stacks with screen positions, draws them as slots, then draws a tooltip for a
 * stack under the mouse. It extends GuiScreen to reuse its tooltip drawing, so the constructor
 * fills the screen fields by hand with the client instance, a field taken from it and the given
 * size. addStack queues entries and render draws all queued entries in two passes.
 */
package de.ixralia.counter_guns.util.client;

import de.ixralia.counter_guns.util.CGRenderHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class VirtualSlotRenderer extends GuiScreen {

    /**
     * Entries stay in insertion order, and render does not remove them, so each call draws every
     * stack added so far.
     */
    List<VirtualRendererEntry> list = new ArrayList<>();

    public VirtualSlotRenderer(int displayWidth, int displayHeight) {
        field_146297_k = Minecraft.func_71410_x();
        field_146289_q = field_146297_k.field_71466_p;
        field_146294_l = displayWidth;
        field_146295_m = displayHeight;
    }

    public void addStack(ItemStack stack, boolean renderOverlay, boolean renderTooltip, int x, int y, Integer backgroundColor) {
        list.add(new VirtualRendererEntry(stack, renderOverlay, renderTooltip, x, y, backgroundColor));
    }

    public void render(int mouseX, int mouseY, int left, int up) {
        GL11.glPushMatrix();
        // Slots are drawn in a first pass so that tooltips from the second pass sit on top of
        // every slot. Null stacks are skipped in both passes.
        for (VirtualRendererEntry entry : list) {
            if (entry.stack != null) CGRenderHelper.renderVirtualSlot(entry.stack, entry.x, entry.y, entry.renderOverlay, entry.backgroundColor);
        }
        for (VirtualRendererEntry entry : list) {
            if (entry.renderTooltip && entry.stack != null) {
                // left and up shift slot positions into mouse space. The test is strict, so with x
                // 10 and left 100 only mouseX 111 to 125 counts.
                if (mouseX > entry.x + left && mouseX < entry.x + left + 16 && mouseY > entry.y + up && mouseY < entry.y + up + 16) {
                    //Keep the tooltip's matrix changes isolated
                    GL11.glPushMatrix();
                    // Subtracting left and up puts the tooltip in the same coordinates the slots
                    // were drawn in.
                    func_146285_a(entry.stack, mouseX - left, mouseY - up);
                    GL11.glPopMatrix();
                }
            }
        }
        GL11.glPopMatrix();
    }

    private static class VirtualRendererEntry {
        final ItemStack stack;
        final boolean renderOverlay, renderTooltip;
        final int x, y;
        final Integer backgroundColor;

        private VirtualRendererEntry(ItemStack stack, boolean renderOverlay, boolean renderTooltip, int x, int y, Integer backgroundColor) {
            this.stack = stack;
            this.renderOverlay = renderOverlay;
            this.renderTooltip = renderTooltip;
            this.x = x;
            this.y = y;
            this.backgroundColor = backgroundColor;
        }
    }

}
