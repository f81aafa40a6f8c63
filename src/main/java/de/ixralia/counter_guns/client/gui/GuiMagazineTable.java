/*
 * Drives the client side of a magazine table screen: it watches the first container slot, and when
 * a gun with a standard-bullet caliber sits there it offers the registry's magazines of that
 * caliber, cycled with two arrow buttons. Each tick compares slot 0 with the last seen stack and,
 * only on a change, rebuilds the choice list, resets the selection and sends the chosen index to
 * the server, or -1 when nothing applies. The foreground drawing reads the same list and index to
 * show the chosen magazine and its crafting cost, the shell crafting for a magazine, or
 * placeholder items for an empty slot. Button clicks move the index within the list and report
 * each move.
 */
package de.ixralia.counter_guns.client.gui;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.item.shell.ItemShell;
import de.ixralia.counter_guns.network.ChangeMagazineTypeGuiMagazineMessageToServer;
import de.ixralia.counter_guns.registry.MagazineRegistry;
import de.ixralia.counter_guns.util.CGRenderHelper;
import de.ixralia.counter_guns.util.ItemStackHelper;
import de.ixralia.counter_guns.util.client.VirtualSlotRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class GuiMagazineTable extends GuiContainer {

    private static final ResourceLocation texture = new ResourceLocation("counter_guns", "textures/gui/magazine_table.png");

    /**
     * Magazines matching the caliber of the gun in slot 0; emptied whenever slot 0 holds no
     * standard-bullet gun.
     */
    private List<MagazineRegistry.MagazineRegistryEntry> magazinesToChoose = new ArrayList<>();
    /**
     * Index into magazinesToChoose, or -1 when there is nothing to choose; the server is told
     * every change.
     */
    private int currentMagazineChosenID;

    /**
     * Button ids double as indices into the button list, which holds only these two buttons after
     * it is cleared below.
     */
    private final int buttonLeft = 0;
    private final int buttonRight = 1;

    public GuiMagazineTable(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146292_n.clear();

        // Centres the panel: half of the screen size minus the panel size, e.g. a 400 wide screen
        // and 176 wide panel give 112.
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        // The arrows flank the magazine icon drawn at x 24: left at 13, right at 41, both 10 wide.
        field_146292_n.add(new GuiButton(buttonLeft, guiLeft + 24 - 11, guiTop + 5, 10, 20, "<"));
        field_146292_n.add(new GuiButton(buttonRight, guiLeft + 24 + 17, guiTop + 5, 10, 20, ">"));
        // Both buttons start switched off until the tick handler sees a gun in slot 0.
        field_146292_n.get(buttonLeft).field_146125_m = false;
        field_146292_n.get(buttonRight).field_146125_m = false;
        // Resetting to the empty stack makes the next tick compare slot 0 against empty again, so
        // the list and server state are rebuilt after the layout is redone.
        prevStackIn0 = ItemStack.field_190927_a;
    }

    private ItemStack prevStackIn0;

    @Override
    public void func_73876_c() {
        ItemStack stack = field_147002_h.func_75138_a().get(0);
        // Work is done only when slot 0 changes, so repeated ticks with the same stack don't
        // resend the index or reset the choice.
        if (!ItemStackHelper.areItemStacksCompletelyIdentical(prevStackIn0, stack)) {
            prevStackIn0 = stack;
            if (stack != ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemGunStandardBullet) {
                ItemGunStandardBullet gun = (ItemGunStandardBullet) stack.func_77973_b();
                magazinesToChoose = MagazineRegistry.INSTANCE.findMagazines(gun.matchingCaliber());
                // A new gun always starts at the first matching magazine.
                currentMagazineChosenID = 0;
                CounterGuns.network.sendToServer(new ChangeMagazineTypeGuiMagazineMessageToServer(currentMagazineChosenID));
            } else {
                magazinesToChoose.clear();
                currentMagazineChosenID = -1;
                CounterGuns.network.sendToServer(new ChangeMagazineTypeGuiMagazineMessageToServer(-1));
            }

            // The buttons are enabled for any gun, while the list is filled only for
            // standard-bullet guns.
            field_146292_n.get(buttonLeft).field_146125_m = stack != ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemGun;
            field_146292_n.get(buttonRight).field_146125_m = stack != ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemGun;
        }
        super.func_73876_c();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

        // Any exception while drawing is printed and the rest of this frame's foreground is
        // skipped.
        try {
            String title = I18n.func_135052_a("gui.magazine_gui.name");
            this.field_146289_q.func_78276_b(title, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 6, 4210752);
            this.field_146289_q.func_78276_b(field_146297_k.field_71439_g.field_71071_by.func_145748_c_().func_150260_c(), 8,
                    this.field_147000_g - 96 + 2, 4210752);

            ItemStack stack = field_147002_h.func_75138_a().get(0);

            int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
            int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
            // Empty slot shows two placeholder items stacked 16 pixels apart as a hint of what
            // goes in.
            if (stack == ItemStack.field_190927_a) {

                int x = 24;
                int y = 2;

                CGRenderHelper.renderVirtualSlot(new ItemStack(CounterGuns.desert_eagle), x, y, false, null);

                CGRenderHelper.renderVirtualSlot(new ItemStack(CounterGuns.m_0_223), x, y + 16, false, null);
            } else if (stack.func_77973_b() instanceof ItemGun) {
                // The isEmpty check also covers an index of -1, since the list is cleared whenever
                // the index is set to -1.
                if (!magazinesToChoose.isEmpty() && currentMagazineChosenID < magazinesToChoose.size()) {
                    MagazineRegistry.MagazineRegistryEntry chosen = magazinesToChoose.get(currentMagazineChosenID);
                    VirtualSlotRenderer magazineRenderer = new VirtualSlotRenderer(this.field_146294_l, this.field_146295_m);
                    // Positions are relative to the panel; the renderer is given guiLeft and
                    // guiTop to place them on screen.
                    magazineRenderer.addStack(new ItemStack(chosen.magazine), false, true, 24, 7, null);
                    magazineRenderer.render(mouseX, mouseY, guiLeft, guiTop);

                    int x = 52;
                    int y = 53;

                    VirtualSlotRenderer craftRenderer = new VirtualSlotRenderer(this.field_146294_l, this.field_146295_m);
                    // Crafting cost comes from the config entry of the chosen magazine, laid out
                    // left to right from x 52 in 18 pixel steps.
                    for (ItemStack craft : CounterGuns.proxy.getConfig().magazineConfigMap.get(chosen.magazine).getCrafting()) {
                        craftRenderer.addStack(craft, true, true, x, y, null);
                        x += 18;
                    }

                    craftRenderer.render(mouseX, mouseY, guiLeft, guiTop);
                }
            } else if (stack.func_77973_b() instanceof ItemMagazine) {
                ItemMagazine mag = (ItemMagazine) stack.func_77973_b();

                VirtualSlotRenderer renderer = new VirtualSlotRenderer(this.field_146294_l, this.field_146295_m);

                int x = 52;
                int y = 17;
                // subList(1, 4) shows entries 1 to 3 of the shell crafting list, so that list
                // needs at least four entries.
                for (ItemStack itemStack : CounterGuns.proxy.getConfig().magazineConfigMap.get(mag).getShellCrafting().subList(1, 4)) {
                    renderer.addStack(itemStack, true, true, x, y, null);
                    x += 18;
                }
                x = 52;
                y = 53;
                // The output row shows one shell stack sized to the magazine capacity, followed by
                // three empty slots.
                ItemStack shellStack = new ItemStack(mag.getAmmoType(field_146297_k.field_71439_g, field_146297_k.field_71441_e, stack).getDefaultShell(), mag.getMagazineSize());
                ItemShell shell = (ItemShell) shellStack.func_77973_b();
                // A fresh tag is attached before the caliber is written into it.
                shellStack.func_77982_d(new NBTTagCompound());
                shell.setCaliber(shellStack, mag.getCaliber());

                for (ItemStack craft : Arrays.asList(shellStack, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a)) {
                    if (craft.func_77973_b() instanceof ItemShell) {
                        ((ItemShell) craft.func_77973_b()).setCaliber(craft, mag.getCaliber());
                    }
                    renderer.addStack(craft, true, true, x, y, null);
                    x += 18;
                }
                renderer.render(mouseX, mouseY, guiLeft, guiTop);
            }

            // Hovering the small 6 by 6 area at (18, 35) shows the help text, each line wrapped to
            // 176 pixels.
            if (func_146978_c(18, 35, 6, 6, mouseX, mouseY)) {
                List<String> textLines = Arrays.asList(I18n.func_135052_a("gui.magazine_gui.info_guns.text"),
                        I18n.func_135052_a("gui.magazine_gui.info_magazines.text"));
                List<String> actualLines = new ArrayList<>();

                for (String textLine : textLines) {
                    actualLines.addAll(this.field_146289_q.func_78271_c(textLine, 176));
                }

                // Mouse coordinates are shifted into panel space, matching the panel-relative
                // drawing of this method.
                func_146283_a(actualLines, mouseX - field_147003_i, mouseY - field_147009_r);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case buttonLeft: {
                // Left stops at index 0; with index -1 or 0 the click does nothing.
                if (currentMagazineChosenID > 0) {
                    currentMagazineChosenID--;
                    CounterGuns.network.sendToServer(new ChangeMagazineTypeGuiMagazineMessageToServer(currentMagazineChosenID));
                }
                break;
            }
            case buttonRight: {
                // Right stops at the last entry, e.g. with three magazines an index of 2 cannot
                // grow.
                if (currentMagazineChosenID < magazinesToChoose.size() - 1) {
                    // The m_0_338_explosive entry can be selected only when
                    // highExplosiveAwpAmmoAvailable is set; otherwise the click is ignored and
                    // entries beyond it stay unreachable.
                    if (magazinesToChoose.get(currentMagazineChosenID + 1).magazine != CounterGuns.m_0_338_explosive || CounterGuns.config.highExplosiveAwpAmmoAvailable) {
                        currentMagazineChosenID++;
                        CounterGuns.network.sendToServer(new ChangeMagazineTypeGuiMagazineMessageToServer(currentMagazineChosenID));
                    }
                }
                break;
            }
        }
    }

}
