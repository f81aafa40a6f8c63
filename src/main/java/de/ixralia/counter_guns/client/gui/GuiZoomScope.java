package de.ixralia.counter_guns.client.gui;

import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.guns.shotgun.ItemGunNormalShotgun;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiZoomScope extends Gui {
    /**
     * The instance of this class
     */
    public static GuiZoomScope INSTANCE = new GuiZoomScope();
    /**
     * The current minecraft instance
     */
    private Minecraft mc = Minecraft.func_71410_x();

    /**
     * The mouse sensitivity before zooming, restored when the zoom ends
     */
    private float mouse_sensitivity_backup;
    /**
     * The view mode before zooming, restored when the zoom ends
     */
    private int thirdPerson_backup;

    /**
     * The current gun zoom, which is important for rendering
     */
    private volatile ZoomScopeInformation cScopeState = new ZoomScopeInformation(EnumZoomScope.NONE, 0.0f);

    /**
     * The resource location of the zooming gui
     */
    private static final ResourceLocation zoomGui = new ResourceLocation("counter_guns", "textures/gui/zoom_scope.png");

    /**
     * Draws the scope overlay while zooming and the magazine info of the held gun
     *
     * @param event needed for event subscription
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderGameOverlayEvent(RenderGameOverlayEvent.Post event) {
        // Lowest priority, so the scope and ammo text draw after other overlay handlers.
        EntityPlayer player = mc.field_71439_g;
        World world = mc.field_71441_e;

        // Drawn once per frame on the ALL pass; the Pre handler cancels every other element while
        // zoomed.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            ScaledResolution res = new ScaledResolution(mc);

            if (cScopeState.scope != EnumZoomScope.NONE) {
                // First person is forced every frame while zoomed.
                mc.field_71474_y.field_74320_O = 0;

                // The scope is a square as tall as the shorter screen side, centred horizontally;
                // on 480 by 270, length is 270 and x is 105.
                int length = Math.min(res.func_78326_a(), res.func_78328_b());
                int x = res.func_78326_a() / 2 - length / 2;
                int y = 0;

                mc.func_110434_K().func_110577_a(zoomGui);
                drawTexturedQuadFit(x, 0, length, length, field_73735_i);
                // Black bars cover the area outside the square.
                func_73733_a(0, 0, x, res.func_78328_b(), 0xFF000000, 0xFF000000);                //Left
                func_73733_a(x + length, 0, res.func_78326_a(), res.func_78328_b(), 0xFF000000, 0xFF000000);    //Right
                func_73733_a(0, 0, res.func_78326_a(), y, 0xFF000000, 0xFF000000);                        //Top
                func_73733_a(0, y + length, res.func_78326_a(), res.func_78328_b(), 0xFF000000, 0xFF000000);    //Bottom
            }

            if (player != null) {
                ItemStack held = player.func_184614_ca();
                if (held != ItemStack.field_190927_a && held.func_77973_b() instanceof ItemGun) {
                    ItemGun gun = (ItemGun) held.func_77973_b();
                    // Shows "0/0" when the gun reports no magazine.
                    String mag_info = "0/0";

                    ItemStack mag = gun.getMagazineStackForGui(held, player, world);
                    if (mag != null) {
                        if (mag.func_77973_b() instanceof ItemMagazine) {
                            ItemMagazine magazine = (ItemMagazine) mag.func_77973_b();
                            mag_info = gun.getRemainingBullets(held, player, world) + "/" + magazine.getMagazineSize();
                        } else if (gun instanceof ItemGunNormalShotgun) {
                            mag_info = mag.func_190916_E() + "/" + ((ItemGunNormalShotgun) gun).getMaxBullets();
                        }
                    }

                    // Bottom-right corner, right-aligned by text width.
                    func_73731_b(mc.field_71466_p, mag_info, res.func_78326_a() - mc.field_71466_p.func_78256_a(mag_info), res.func_78328_b() - mc.field_71466_p.field_78288_b, 0xFFFFFF);
                }
            }
        }
    }

    /**
     * Draws the bound texture stretched over the given rectangle
     *
     * @param x      the x coordinate
     * @param y      the y coordinate
     * @param width  the width of the picture
     * @param height the height of the picture
     * @param zLevel the depth to draw at
     */
    public static void drawTexturedQuadFit(int x, int y, int width, int height, float zLevel) {
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        // Mode 7 draws quads with position and texture coordinates; UVs 0 to 1 stretch the whole
        // bound texture.
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(x, y + height, zLevel).func_187315_a(0, 1).func_181675_d();
        buffer.func_181662_b(x + width, y + height, zLevel).func_187315_a(1, 1).func_181675_d();
        buffer.func_181662_b(x + width, y, zLevel).func_187315_a(1, 0).func_181675_d();
        buffer.func_181662_b(x, y, zLevel).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Applies the updated fov
     *
     * @param setup needed for event subscription
     */
    @SubscribeEvent
    public void fovModifier(EntityViewRenderEvent.FOVModifier setup) {
        // A zoom of 0 means no zoom; otherwise the zoom value is used directly as the FOV.
        if (cScopeState != null && cScopeState.zoom != 0) {
            setup.setFOV(cScopeState.zoom);
        }
    }

    /**
     * Makes sure that none of the other elements of {@link net.minecraftforge.client.event.RenderGameOverlayEvent} get rendered if a zooming gui is on the screen,
     * and hides the crosshair for guns that don't show it
     *
     * @param event needed for event subscription
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void preRenderGameOverlayEvent(RenderGameOverlayEvent.Pre event) {
        EntityPlayer player = mc.field_71439_g;

        // HIGHEST priority cancels the other elements before other handlers draw them; ALL is kept
        // so the Post pass still runs.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            if (cScopeState.scope != EnumZoomScope.NONE) {
                event.setCanceled(true);
            }
        }

        if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            if (player.func_184614_ca() != ItemStack.field_190927_a && player.func_184614_ca().func_77973_b() instanceof ItemGun) {
                if (!((ItemGun) player.func_184614_ca().func_77973_b()).showCrosshairWhenHeld(player.func_184614_ca(), player, player.field_70170_p)) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Hides the hand while the player is zooming
     *
     * @param event needed for event subscription
     */
    @SubscribeEvent
    public void renderHandEvent(RenderHandEvent event) {
        if (cScopeState.scope != EnumZoomScope.NONE) {
            event.setCanceled(true);
        }
    }

    /**
     * Sets the type of scope inside of the args and initializes it
     */
    public void setZoomScopeStatus(ZoomScopeInformation zoom) {
        // Any state other than the two zoom levels leaves the zoom.
        if (zoom.scope == EnumZoomScope.ZOOM_ONE || zoom.scope == EnumZoomScope.ZOOM_TWO) {
            initZoomScope(zoom);
        } else {
            exitZoomScope();
        }
    }

    /**
     * Starts or deepens the zoom, switching to first person and scaling the mouse sensitivity to the zoom
     */
    private void initZoomScope(ZoomScopeInformation info) {
        // Backups are taken only when entering from no zoom, so deepening never saves
        // already-scaled values.
        if (cScopeState.scope == EnumZoomScope.NONE) {
            thirdPerson_backup = mc.field_71474_y.field_74320_O;
            mouse_sensitivity_backup = mc.field_71474_y.field_74341_c;
            // Sensitivity scales by zoom over FOV; FOV 70 and zoom 35 halve it.
            mc.field_71474_y.field_74341_c /= (mc.field_71474_y.field_74334_X / info.zoom);
            mc.field_71474_y.field_74320_O = 0;
            cScopeState = info;
        } else if (cScopeState.scope == EnumZoomScope.ZOOM_ONE) {
            // Rescales by old over new zoom; 35 to 10 divides by 3.5, a total of 10/70 of the
            // original.
            mc.field_71474_y.field_74341_c /= (cScopeState.zoom / info.zoom);
            cScopeState = info;
        }
    }

    /**
     * Reset all zoom related variables the the normal value
     */
    public void exitZoomScope() {
        // Settings are restored only if a zoom was active; the state is reset either way.
        if (cScopeState.scope != EnumZoomScope.NONE) {
            mc.field_71474_y.field_74320_O = thirdPerson_backup;
            mc.field_71474_y.field_74341_c = mouse_sensitivity_backup;
            EntityPlayerSP playerSp = mc.field_71439_g;
            playerSp.field_70125_A += 0.001; //nudge the pitch slightly
        }
        cScopeState = new ZoomScopeInformation(EnumZoomScope.NONE, 0.0F);
    }

    /**
     * Returns the current zoom of the player
     */
    public ZoomScopeInformation getCurrentZoom() {
        return cScopeState;
    }
}
