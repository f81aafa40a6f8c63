/*
 * Client-side event handler that draws cached ground particles in the world each frame, expires
 * them on player ticks, and draws a stack of kill messages at the top right during the text
 * overlay pass. Particle entries live in GroundParticleCache.INSTANCE.list and kill messages in
 * the static messages list. Both lists are read while rendering, pruned by first collecting
 * removals and then removing them, and cleared on world unload. Gun icons come from textureMap,
 * which is filled once when the class loads.
 */
package de.ixralia.counter_guns.client.rendering;

import de.ixralia.counter_guns.client.GroundParticleCache;
import de.ixralia.counter_guns.client.gui.GuiZoomScope;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.registry.GunRegistry;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

public class ClientIngameRenderer extends Gui {

    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Kill-feed entries in draw order, top first; entries are appended elsewhere and dropped here
     * once 60 ticks have passed since timeAdded.
     */
    public static List<DeathMessage> messages = new ArrayList<>();

    /**
     * Maps each registered gun item to its kill-feed icon at textures/items/<registry path>.png in
     * the counter_guns domain.
     */
    public static HashMap<Item, ResourceLocation> textureMap = new HashMap<>();

    public static final ResourceLocation skull;

    static {
        // Runs once at class load, so only guns already in GunRegistry get an icon; textureMap.get
        // returns null for any gun added later.
        for (GunRegistry.GunRegistryEntry entry : GunRegistry.INSTANCE.registry.values()) {
            ResourceLocation name = entry.gun.getRegistryName();
            ResourceLocation res = new ResourceLocation("counter_guns", "textures/items/" + name.func_110623_a() + ".png");

            textureMap.put(entry.gun, res);
        }

        skull = new ResourceLocation("counter_guns", "textures/skull.png");
    }

    @SubscribeEvent
    public void renderWorldLastEvent(RenderWorldLastEvent event) {
        EntityPlayerSP player = mc.field_71439_g;

        List<GroundParticleCache.GroundParticleData> list = GroundParticleCache.INSTANCE.list;
        // Index loop over the shared list; entries from other dimensions are skipped, and the rest
        // are drawn with the fixed extents -1, -1, 1, 1, their facing and their color.
        for (int i = 0; i < list.size(); i++) {
            GroundParticleCache.GroundParticleData bulletData = list.get(i);
            if (player.field_71093_bK == bulletData.dimension) {
                ClientRenderHelper.drawSquareInWorldByFacing(bulletData.posX, bulletData.posY, bulletData.posZ, -1, -1, 1, 1, bulletData.facing, bulletData.color);
            }
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires this event for both phases and for the server's players too, so the work is
        // limited to END on the client to run once per tick on the thread that draws the list.
        if (event.phase == TickEvent.Phase.END && event.player.field_70170_p.field_72995_K) {
            EntityPlayer player = event.player;
            World world = player.field_70170_p;
            // Entries to drop are gathered first and removed after the loop, so the list is not
            // changed while it is being indexed.
            List<GroundParticleCache.GroundParticleData> removal = new ArrayList<>();
            List<GroundParticleCache.GroundParticleData> list = GroundParticleCache.INSTANCE.list;
            for (int i = 0; i < list.size(); i++) {
                GroundParticleCache.GroundParticleData bulletData = list.get(i);
                // An entry goes once worldTimeAdded plus ticksTillRemove has been reached; e.g.
                // added at 1000 with 200 ticks, it is removed from tick 1200 on.
                if (world.func_82737_E() - bulletData.worldTimeAdded >= bulletData.ticksTillRemove) {
                    removal.add(bulletData);
                } else if (world.func_180495_p(bulletData.blockAt).func_177230_c() == Blocks.field_150350_a) {
                    removal.add(bulletData);
                }
            }
            GroundParticleCache.INSTANCE.list.removeAll(removal);
        }
    }

    /**
     * LOWEST priority makes Forge call this after the other handlers of the overlay event; only
     * the TEXT element pass draws.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderGameOverlay(RenderGameOverlayEvent event) {
        if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
            // Messages stack downward from y = 5, one 20-pixel row each; removals are applied
            // after the loop so the list is not modified mid-iteration.
            List<DeathMessage> removal = new ArrayList<>();
            ScaledResolution res = event.getResolution();
            int y = 5;
            for (DeathMessage message : messages) {
                GL11.glPushMatrix();

                // A message aged 60 ticks or more is still drawn this frame and removed
                // afterwards.
                if (mc.field_71441_e.func_82737_E() - message.timeAdded >= 60L) {
                    removal.add(message);
                }

                ItemGun gun = message.gun;

                // Width is killer text + killed text + 16 of padding + icon width, plus 25 for a
                // headshot; e.g. 30 + 40 + 16 + 32 + 25 = 143, so the row spans from screen width
                // − 148 to screen width − 5.
                int width = mc.field_71466_p.func_78256_a(message.killer) + mc.field_71466_p.func_78256_a(message.killed) + 10 + 6 + gun.getKillMessageWidth() + (message.headshot ? 25 : 0);

                func_73733_a(res.func_78326_a() - 5 - width, y, res.func_78326_a() - 5, y + 20, Color.ORANGE.getRGB(), Color.ORANGE.getRGB());
                mc.field_71466_p.func_78276_b(message.killer, 5 + res.func_78326_a() - 5 - width, y + 7, Color.BLACK.getRGB());

                ResourceLocation resourceLocation = textureMap.get(gun);

                mc.func_110434_K().func_110577_a(resourceLocation);

                GL11.glColor3f(1F, 1F, 1F);

                // The icon starts 3 pixels after the killer name and is vertically centred on the
                // 20-pixel row (y + 10 minus half its height).
                drawTextureFlipped(5 + res.func_78326_a() - 5 - width + mc.field_71466_p.func_78256_a(message.killer) + 3, y + 10 - gun.getKillMessageHeight() / 2,
                        gun.getKillMessageWidth(), gun.getKillMessageHeight(), resourceLocation);

                if (message.headshot) {
                    mc.func_110434_K().func_110577_a(skull);

                    GuiZoomScope.drawTexturedQuadFit(5 + res.func_78326_a() - 5 - width + mc.field_71466_p.func_78256_a(message.killer) + 3 + gun.getKillMessageWidth() + 5, y + 2, 15, 15, field_73735_i);
                }

                GL11.glColor3f(0F, 0F, 0F);

                // The killed name follows the killer name, the icon and fixed gaps, shifted 20
                // further when a skull is shown.
                mc.field_71466_p.func_78276_b(message.killed, 5 + res.func_78326_a() - 5 - width + mc.field_71466_p.func_78256_a(message.killer) + 3 + 5 + gun.getKillMessageWidth() + 3 + (message.headshot ? 20 : 0), y + 7, Color.BLACK.getRGB());

                y += 20;

                GL11.glPopMatrix();
            }

            messages.removeAll(removal);
        }
    }

    /**
     * The four vertices carry the pairs (1,1), (0,1), (0,0), (1,0) from bottom-left around, so the
     * horizontal value runs from 1 at x to 0 at x + width, which mirrors the image; the caller
     * binds the texture beforehand.
     */
    public void drawTextureFlipped(int x, int y, int width, int height, ResourceLocation res) {
        Tessellator t = Tessellator.func_178181_a();
        VertexBuffer buffer = t.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(x, y + height, field_73735_i).func_187315_a(1.0, 1.0).func_181675_d();
        buffer.func_181662_b(x + width, y + height, field_73735_i).func_187315_a(0.0, 1.0).func_181675_d();
        buffer.func_181662_b(x + width, y, field_73735_i).func_187315_a(0.0, 0.0).func_181675_d();
        buffer.func_181662_b(x, y, field_73735_i).func_187315_a(1.0, 0.0).func_181675_d();
        t.func_78381_a();
    }

    @SubscribeEvent
    public void worldUnload(WorldEvent.Unload event) {
        GroundParticleCache.INSTANCE.list.clear();
        messages.clear();
    }

    /**
     * Holds one kill-feed entry; gun must be non-null and timeAdded must be in world ticks,
     * because the overlay compares it with world time.
     */
    public static class DeathMessage {

        public String killer;

        public String killed;

        public boolean headshot;

        public long timeAdded;

        public ItemGun gun;

        public DeathMessage(String killer, String killed, boolean headshot, long timeAdded, ItemGun gun) {
            this.killer = killer;
            this.killed = killed;
            this.headshot = headshot;
            this.timeAdded = timeAdded;
            this.gun = gun;
        }
    }
}
