/*
 * Client screen that lets the player pick a recipe from a radial menu and asks the server to craft
 * it. In circle mode the draw method paints seven pie wedges around the screen centre, and a click
 * on one fills craftingInfoList with that category's recipes and switches to list mode. In list
 * mode recipes are drawn as 20 px rows from a third of the screen width; clicking a row selects it
 * and moves the Craft button beside it, and Craft sends the selected result and its registry to
 * the server. The draw, click, tick and button handlers share showCircle, craftingInfoList,
 * showingCraftingInfoStartID and selectedCraftingInfo, and Back or a right click returns to the
 * circle.
 */
package de.ixralia.counter_guns.client.gui;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.rendering.CircleSegment;
import de.ixralia.counter_guns.client.rendering.ClientRenderHelper;
import de.ixralia.counter_guns.config.GrenadeCrafting;
import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.network.CraftingMessageToServer;
import de.ixralia.counter_guns.registry.EnumRegistry;
import de.ixralia.counter_guns.registry.GrenadeRegistry;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.util.Inventories;
import de.ixralia.counter_guns.util.client.VirtualSlotRenderer;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Mouse;

public class GuiGunTable extends GuiScreen {

    /**
     * Button ids double as indexes into field_146292_n because the buttons are added in this
     * order, and they must stay constant values since they serve as switch case labels.
     */
    private final int buttonUp = 0;
    private final int buttonDown = 1;
    private final int buttonCraft = 2;
    private final int buttonBack = 3;

    /**
     * Index of the first row shown; the up and down buttons keep it between 0 and the last index,
     * and returning to the circle resets it to 0.
     */
    private int showingCraftingInfoStartID;

    /**
     * Absolute index into craftingInfoList of the clicked row, or -1 for none; the Craft button
     * reads it.
     */
    private int selectedCraftingInfo = -1;

    private List<CraftingInfo> craftingInfoList = new ArrayList<>();

    /**
     * Offset and length in radians, with y pointing down the screen so angles grow clockwise. The
     * SMG wedge runs from 330° to 30° across angle zero, so it is split in two halves; the other
     * five wedges are 60° each, from 30° round to 330°.
     */
    private CircleSegment circleSegmentSMG1 = new CircleSegment(Math.PI / 6.0 * 11, Math.PI / 6.0);
    private CircleSegment circleSegmentSMG2 = new CircleSegment(0, Math.PI / 6.0);
    private CircleSegment circleSegmentRifles = new CircleSegment(Math.PI / 6.0, Math.PI / 3.0);
    private CircleSegment circleSegmentEquipment = new CircleSegment(Math.PI / 2.0, Math.PI / 3.0);
    private CircleSegment circleSegmentGrenades = new CircleSegment(Math.PI / 6.0 * 5, Math.PI / 3.0);
    private CircleSegment circleSegmentPistols = new CircleSegment(Math.PI / 6.0 * 7, Math.PI / 3.0);
    private CircleSegment circleSegmentHeavy = new CircleSegment(Math.PI / 6.0 * 9, Math.PI / 3.0);

    /**
     * True while the radial menu takes clicks; false while the recipe list is shown.
     */
    private boolean showCircle = true;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146292_n.add(new GuiButton(buttonUp, field_146294_l - 20, 0, 20, 20, "^"));
        field_146292_n.add(new GuiButton(buttonDown, field_146294_l - 20, field_146295_m - 20, 20, 20, "v"));
        GuiButton craftButton = new GuiButton(buttonCraft, 0, 0, 50, 20, I18n.func_135052_a("gui.gun_gui.craft_button.text"));
        field_146292_n.add(craftButton);
        field_146292_n.add(new GuiButton(buttonBack, 0, 0, 80, 20, I18n.func_135052_a("gui.gun_gui.back_button.text")));
        // Craft starts hidden at 0,0 and is moved next to a row only when one is clicked.
        craftButton.field_146125_m = false;
    }

    @Override
    public void func_73876_c() {
        // Each tick syncs visibility with the mode: scroll buttons only when rows exist, Back only
        // in list mode.
        field_146292_n.get(buttonUp).field_146125_m = field_146292_n.get(buttonDown).field_146125_m = !craftingInfoList.isEmpty();
        field_146292_n.get(buttonBack).field_146125_m = !showCircle;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        int x = field_146294_l / 3;
        int y = 0;

        int cmX = field_146294_l / 2;
        int cmY = field_146295_m / 2;

        final int radius = 100;

        if (showCircle) {

            boolean activeSMG1 = circleSegmentSMG1.contains(mouseX - cmX, mouseY - cmY, radius);
            boolean activeSMG2 = circleSegmentSMG2.contains(mouseX - cmX, mouseY - cmY, radius);

            // Both SMG halves light up when either is hovered, so they read as one wedge.
            boolean oneActiveSMG = activeSMG1 || activeSMG2;

            drawSegmentButton(circleSegmentSMG1, oneActiveSMG);
            drawSegmentButton(circleSegmentSMG2, oneActiveSMG);

            drawSegmentButton(circleSegmentRifles, mouseX, mouseY);
            drawSegmentButton(circleSegmentEquipment, mouseX, mouseY);
            drawSegmentButton(circleSegmentGrenades, mouseX, mouseY);
            drawSegmentButton(circleSegmentHeavy, mouseX, mouseY);
            drawSegmentButton(circleSegmentPistols, mouseX, mouseY);

            Color black = new Color(0xFF000000);

            // This vertical diameter gives the 90° and 270° edges; each diameter below runs
            // through the centre from angle+180° to angle, so 5π/6 draws the 150° and 330° edges
            // and 7π/6 the 210° and 30° edges, leaving no line between the SMG halves.
            ClientRenderHelper.drawLine(cmX, cmY - radius, cmX, cmY + radius, black);

            double angle = 5 * Math.PI / 6.0;
            ClientRenderHelper.drawLine((int) (cmX - Math.cos(angle) * radius), (int) (cmY - Math.sin(angle) * radius), (int) (cmX + Math.cos(angle) * radius), (int) (cmY + Math.sin(angle) * radius), black);
            angle = 7 * Math.PI / 6.0;
            ClientRenderHelper.drawLine((int) (cmX - Math.cos(angle) * radius), (int) (cmY - Math.sin(angle) * radius), (int) (cmX + Math.cos(angle) * radius), (int) (cmY + Math.sin(angle) * radius), black);

            // The SMG label is placed at angle 0, the middle of the split wedge, 50 px right of
            // the centre, since neither half's own midpoint lies there.
            func_73732_a(field_146289_q, I18n.func_135052_a("gui.gun_gui.smg_button.text"), (int) (cmX + Math.cos(0) * (radius / 2)), (int) (cmY + Math.sin(0) * (radius / 2)), 0xFFFFFF);
            drawTextForSegmentButton(circleSegmentPistols, "gui.gun_gui.pistol_button.text");
            drawTextForSegmentButton(circleSegmentEquipment, "gui.gun_gui.equipment_button.text");
            drawTextForSegmentButton(circleSegmentGrenades, "gui.gun_gui.grenades_button.text");
            drawTextForSegmentButton(circleSegmentHeavy, "gui.gun_gui.heavy_button.text");
            drawTextForSegmentButton(circleSegmentRifles, "gui.gun_gui.rifle_button.text");
        }

        // Rows start at showingCraftingInfoStartID and stack 20 px apart from the top. y / 20 is
        // the row's on-screen position; added to the start, it is compared with selectedCraftingInfo.
        for (CraftingInfo craftingInfo : craftingInfoList.subList(showingCraftingInfoStartID, craftingInfoList.size())) {
            // Example: with start 2, the row drawn at y = 40 is entry 2 + 40 / 20 = 4; the
            // selected row gets a translucent blue fill, the rest translucent white.
            if (showingCraftingInfoStartID + y / craftingInfo.getHeight() == selectedCraftingInfo) {
                func_73733_a(x, y, x + craftingInfo.getWidth(), y + craftingInfo.getHeight(), 0x880000FF, 0x880000FF);
            } else func_73733_a(x, y, x + craftingInfo.getWidth(), y + craftingInfo.getHeight(), 0x88FFFFFF, 0x88FFFFFF);
            craftingInfo.renderCraftingInfo(mouseX, mouseY, x, y, field_146294_l, field_146295_m, 0, 0);
            y += craftingInfo.getHeight();
        }
    }

    private void drawSegmentButton(CircleSegment segment, int x, int y) {
        drawSegmentButton(segment, segment.contains(x - field_146294_l / 2, y - field_146295_m / 2, 100));
    }

    private void drawSegmentButton(CircleSegment segment, boolean active) {
        Color c = getSegmentButtonColor(active);
        // CircleSegment keeps radians but drawPieArc takes degrees; an inner radius of 0 makes
        // each quad a slice meeting at the centre.
        drawPieArc(field_146294_l / 2, field_146295_m / 2, 0f, 0f, 100, (float) (segment.offset * 180 / Math.PI), (float) ((segment.offset + segment.length) * 180 / Math.PI), c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
    }

    /**
     * Fills the ring between radiusIn and radiusOut from startAngle to endAngle, given in degrees,
     * with one flat colour built from quads.
     */
    private void drawPieArc(float x, float y, float z, float radiusIn, float radiusOut, float startAngle, float endAngle, int r, int g, int b, int a) {
        GlStateManager.func_179118_c();
        GlStateManager.func_179147_l();
        // Texturing is off so vertex colours draw as a plain fill, and is switched back on at the
        // end for the text and items drawn afterwards.
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        float angle = endAngle - startAngle;
        // Sections are counted while still in degrees, one per started 5°, at least one: a 60°
        // wedge gives 12, a 30° SMG half 6, a zero-length arc 1.
        int sections = Math.max(1, MathHelper.func_76123_f(angle / 5.0F));
        startAngle = (float) Math.toRadians(startAngle);
        endAngle = (float) Math.toRadians(endAngle);
        angle = endAngle - startAngle;

        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        // 7 = GL_QUADS
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        for (int i = 0; i < sections; i++) {
            // Section i covers the fraction i/sections to (i+1)/sections of the arc, so
            // neighbouring quads share an edge and the last ends exactly at endAngle.
            float angle1 = (startAngle + (i / (float) sections) * angle);
            float angle2 = (startAngle + (((i + 1) / (float) sections) * angle));

            float pos1InX = (x + radiusIn * (float) Math.cos(angle1));
            float pos1InY = (y + radiusIn * (float) Math.sin(angle1));
            float pos1OutX = (x + radiusOut * (float) Math.cos(angle1));
            float pos1OutY = (y + radiusOut * (float) Math.sin(angle1));
            float pos2OutX = (x + radiusOut * (float) Math.cos(angle2));
            float pos2OutY = (y + radiusOut * (float) Math.sin(angle2));
            float pos2InX = (x + radiusIn * (float) Math.cos(angle2));
            float pos2InY = (y + radiusIn * (float) Math.sin(angle2));
            // Corners go outer, inner, inner, outer, walking round the quad so it is not twisted.
            buffer.func_181662_b(pos1OutX, pos1OutY, z).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(pos1InX, pos1InY, z).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(pos2InX, pos2InY, z).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(pos2OutX, pos2OutY, z).func_181669_b(r, g, b, a).func_181675_d();
        }
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
    }

    private void drawTextForSegmentButton(CircleSegment segment, String text) {
        // Label sits at the wedge's middle angle, halfway out: Rifles at π/6 + π/6 = π/3 lands
        // about 25 px right of and 43 px below the centre.
        double angle = segment.offset + segment.length / 2;
        int cmX = field_146294_l / 2;
        int cmY = field_146295_m / 2;
        double radius = 100;
        func_73732_a(field_146289_q, I18n.func_135052_a(text), (int) (cmX + Math.cos(angle) * (radius / 2)), (int) (cmY + Math.sin(angle) * (radius / 2)), 0xFFFFFF);
    }

    private Color getSegmentButtonColor(boolean active) {
        // Hovered wedges are lighter grey than idle ones; both use alpha 230 so the background
        // shows faintly.
        return active ? new Color(150, 150, 150, 230) : new Color(100, 100, 100, 230);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case buttonUp: {
                // Up moves the window towards later rows but keeps the last row visible: with 5
                // rows the start stops at 4.
                if (craftingInfoList.size() > showingCraftingInfoStartID + 1) {
                    showingCraftingInfoStartID++;
                }
                break;
            }

            case buttonDown: {
                if (showingCraftingInfoStartID > 0) {
                    showingCraftingInfoStartID--;
                }
                break;
            }

            case buttonCraft: {
                CraftingInfo craftingInfo = craftingInfoList.get(selectedCraftingInfo);
                // Only the registry tag and the result stack are sent, not the ingredient list.
                CounterGuns.network.sendToServer(new CraftingMessageToServer(craftingInfo.registry, craftingInfo.result));
                break;
            }

            case buttonBack: {
                // The click handler runs after this; its row check then finds no rows, which
                // resets the selection and hides Craft.
                showCircle = true;
                craftingInfoList.clear();
                showingCraftingInfoStartID = 0;
                break;
            }
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        // getDWheel returns wheel movement since its last call and is reduced to its sign, +1 or
        // -1.
        int wheel = Mouse.getDWheel();
        if (wheel != 0) {
            handleScroll(Integer.signum(wheel));
        }
    }

    public void handleScroll(int scrollAmount) {
        // Scrolling is not implemented.
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The super call handles button presses first. A Craft click lies right of its row,
        // outside every row's hit area, so the loop below then clears the selection and hides
        // Craft.
        super.func_73864_a(mouseX, mouseY, mouseButton);

        int x = field_146294_l / 3;
        int y = 0;

        boolean clickedOne = false;

        GuiButton craftingButton = field_146292_n.get(buttonCraft);
        for (CraftingInfo info : craftingInfoList.subList(showingCraftingInfoStartID, craftingInfoList.size())) {
            // Only the top 16 px of each 20 px row, strictly inside, counts as a hit; the first
            // match wins.
            if (mouseX > x && mouseX < x + info.getWidth() && mouseY > y && mouseY < y + 16) {
                clickedOne = true;
                // This is the row's index in the list: the rows shown start at showingCraftingInfoStartID.
                selectedCraftingInfo = showingCraftingInfoStartID + y / info.getHeight();
                craftingButton.field_146125_m = true;
                craftingButton.field_146128_h = x + info.getWidth();
                craftingButton.field_146129_i = y;
                // Craft is enabled only when the player holds every ingredient.
                craftingButton.field_146124_l = info.hasPlayerIngreds(field_146297_k.field_71439_g.field_71071_by);
                break;
            }
            y += info.getHeight();
        }
        if (!clickedOne) {
            selectedCraftingInfo = -1;
            craftingButton.field_146125_m = false;
        }

        int mX = mouseX - field_146294_l / 2;
        int mY = mouseY - field_146295_m / 2;

        // Circle clicks react to any mouse button; in list mode only the right button (1) acts,
        // returning to the circle like Back.
        if (showCircle) {
            if (circleSegmentSMG1.contains(mX, mY, 100) || circleSegmentSMG2.contains(mX, mY, 100)) {
                initCrafting(EnumGun.SMG);
            }
            if (circleSegmentRifles.contains(mX, mY, 100)) {
                // The rifle wedge covers four gun types; the heavy wedge lists only normal
                // shotguns.
                initCrafting(EnumGun.RIFLE, EnumGun.RIFLE_SCOPE, EnumGun.NORMAL_SNIPER, EnumGun.AUTO_SNIPER);
            }
            if (circleSegmentEquipment.contains(mX, mY, 100)) {
                initCrafting(EnumGun.EQUIPMENT);
            }
            if (circleSegmentGrenades.contains(mX, mY, 100)) {
                initGrenades();
            }
            if (circleSegmentPistols.contains(mX, mY, 100)) {
                initCrafting(EnumGun.PISTOL);
            }
            if (circleSegmentHeavy.contains(mX, mY, 100)) {
                initCrafting(EnumGun.SHOTGUN_NORMAL);
            }
        } else if (mouseButton == 1) {
            showCircle = true;
            craftingInfoList.clear();
            showingCraftingInfoStartID = 0;
            craftingButton.field_146125_m = false;
        }
    }

    /**
     * Lists every registered gun of the given types, each with its recipe from the config's gun
     * crafting map, then switches to list mode.
     */
    private void initCrafting(EnumGun... gun) {
        craftingInfoList.clear();
        for (GunRegistry.GunRegistryEntry entry : GunRegistry.INSTANCE.getWeaponsByEnums(gun)) {
            craftingInfoList.add(new CraftingInfo(EnumRegistry.GUN_REGISTRY, new ItemStack(entry.gun), CounterGuns.proxy.getConfig().gunCraftingMap.get(entry.gun).getCrafting()));
        }
        showCircle = false;
    }

    private void initGrenades() {
        craftingInfoList.clear();
        // Every grenade in the grenade registry is listed, tagged with the grenade registry.
        for (GrenadeRegistry.GrenadeRegistryEntry entry : GrenadeRegistry.INSTANCE.registry.values()) {
            GrenadeCrafting grenadeCrafting = CounterGuns.proxy.getConfig().grenadeCraftingMap.get(entry.grenade);
            craftingInfoList.add(new CraftingInfo(EnumRegistry.GRENADE_REGISTRY, new ItemStack(entry.grenade), grenadeCrafting.getCrafting()));
        }
        showCircle = false;
    }

    /**
     * One recipe row: the result, its ingredient slots and the registry that the Craft message
     * carries.
     */
    private static class CraftingInfo {

        final EnumRegistry registry;

        final ItemStack result;
        /**
         * Ingredients in slot order; null entries are empty slots, skipped when drawing and
         * checking.
         */
        final List<ItemStack> crafting;

        private CraftingInfo(EnumRegistry registry, ItemStack result, List<ItemStack> crafting) {
            this.registry = registry;
            this.result = result;
            this.crafting = crafting;
        }

        public void renderCraftingInfo(int mouseX, int mouseY, int x, int y, int width, int height, int left, int up) {
            VirtualSlotRenderer renderer = new VirtualSlotRenderer(width, height);

            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

            // Layout: result icon at the left, its name 18 px right of it, ingredients from 100 px
            // in.
            renderer.addStack(result, false, true, x, y + 2, null);
            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
            fontRenderer.func_78276_b(result.func_82833_r(), x + 18, y + 2 + 4, 0xFFFFFF);
            int localX = x + 100;
            for (ItemStack itemStack : crafting) {
                if (itemStack != null) {
                    // Green when a matching stack is in the player's inventory, red otherwise.
                    Integer color = Inventories.findEqualItemStack(player.field_71071_by, itemStack, true) != null ? Color.green.getRGB() : Color.red.getRGB();
                    renderer.addStack(itemStack, true, true, localX, y + 2, color);
                }
                // The x step also runs for null entries, so each ingredient keeps its slot
                // position.
                localX += 16;
            }
            renderer.render(mouseX, mouseY, left, up);
        }

        public int getWidth() {
            // 164 px is the 100 px name column plus four 16 px ingredient slots.
            return 164;
        }

        public int getHeight() {
            // The draw and click code divide row offsets by this to get row indexes.
            return 20;
        }

        /**
         * Each non-null ingredient is looked up on its own; an empty or all-null recipe counts as
         * held.
         */
        public boolean hasPlayerIngreds(IInventory inv) {
            for (ItemStack stack : crafting) {
                if (stack != null) {
                    if (Inventories.findEqualItemStack(inv, stack, true) == null) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
