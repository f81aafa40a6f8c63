// Stand-in for Minecraft 1.11.2's GuiScreen (host API used by counter_guns); draws into the frame log only.
package net.minecraft.client.gui;

import host.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : field_146292_n) b.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** handleMouseInput: a button press of the current mouse event becomes mouseClicked at the cursor. */
    public void func_146274_d() throws IOException {
        if (Mouse.eventButton >= 0) func_73864_a(Mouse.x, Mouse.y, Mouse.eventButton);
    }

    /** mouseClicked: a left click presses the buttons under the mouse. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton b : new ArrayList<>(field_146292_n)) if (b.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(b);
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /** keyTyped: Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /** Host: a key typed while this screen is open. */
    public void typeKey(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    /** renderToolTip: the stack's name and information lines. */
    protected void func_146285_a(ItemStack stack, int x, int y) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_82833_r());
        stack.func_77973_b().func_77624_a(stack, field_146297_k.field_71439_g, lines, false);
        func_146283_a(lines, x, y);
    }

    /** drawHoveringText */
    protected void func_146283_a(List<String> lines, int x, int y) {
        if (!lines.isEmpty()) Frame.tooltip(lines, x, y);
    }
}
