// Stand-in for Minecraft 1.11.2's GuiContainer (host API used by counter_guns); draws into the frame log only.
package net.minecraft.client.gui.inventory;

import java.io.IOException;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176, field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i, field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** drawScreen: background, buttons, slot items, foreground, the held stack, then the tooltip of the slot under the mouse. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(field_147003_i, field_147009_r, 0);
        RenderItem ri = field_146297_k.func_175599_af();
        Slot hovered = null;
        for (Slot s : field_147002_h.field_75151_b) {
            ItemStack stack = s.func_75211_c();
            if (!stack.func_190926_b()) {
                ri.func_180450_b(stack, s.field_75223_e, s.field_75221_f);
                ri.func_175030_a(field_146289_q, stack, s.field_75223_e, s.field_75221_f);
            }
            if (func_146978_c(s.field_75223_e, s.field_75221_f, 16, 16, mouseX, mouseY)) hovered = s;
        }
        func_146979_b(mouseX, mouseY);
        ItemStack held = field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        if (!held.func_190926_b()) ri.func_180450_b(held, mouseX - field_147003_i - 8, mouseY - field_147009_r - 8);
        GlStateManager.func_179121_F();
        if (held.func_190926_b() && hovered != null && !hovered.func_75211_c().func_190926_b()) func_146285_a(hovered.func_75211_c(), mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer (drawn relative to the GUI's corner) */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** isPointInRegion: relative to the GUI's corner, one pixel of margin. */
    protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    /** mouseClicked: buttons, then the slot under the mouse (shift-click when shift is held). */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (int i = 0; i < field_147002_h.field_75151_b.size(); i++) {
            Slot s = field_147002_h.field_75151_b.get(i);
            if (func_146978_c(s.field_75223_e, s.field_75221_f, 16, 16, mouseX, mouseY)) {
                host.Input.clickSlot(i, mouseButton, host.Input.shift);
                return;
            }
        }
    }

    /** keyTyped: Escape closes the container on both sides. */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.field_71439_g.func_71053_j();
    }

    /** onGuiClosed */
    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
