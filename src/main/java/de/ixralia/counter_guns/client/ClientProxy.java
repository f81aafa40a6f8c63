/*
 * Client-side proxy that registers event handlers, the reload key, item models and grenade
 * renderers in preInit, then drives gun behaviour on each client tick. Static fields hold shared
 * client state: flash strength, recoil still to be recovered, the zoom to restore after a sniper
 * shot, and the config the server sent. The static network handlers mostly pass their work to
 * Minecraft as lambdas that update this state or play sounds and add marks. The tick handlers then
 * use it: they decay the flash, ease recoil back and re-enter the zoom. getConfig prefers the
 * server's config over the local one.
 */
package de.ixralia.counter_guns.client;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.gui.GuiGunTable;
import de.ixralia.counter_guns.client.gui.GuiZoomScope;
import de.ixralia.counter_guns.client.rendering.ClientIngameRenderer;
import de.ixralia.counter_guns.config.CounterGunsConfig;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.grenade.EntityFlashGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityHEGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityIncendiaryGrenade;
import de.ixralia.counter_guns.entity.grenade.EntitySmokeGrenade;
import de.ixralia.counter_guns.entity.renderer.BasicGrenadeRenderer;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunBasicSniper;
import de.ixralia.counter_guns.item.inter.IItemClientEventHandler;
import de.ixralia.counter_guns.network.FlashBangMessageToClient;
import de.ixralia.counter_guns.network.PlaceColoredParticleOnGroundMessageToClient;
import de.ixralia.counter_guns.network.PlayGunSoundMessageToClient;
import de.ixralia.counter_guns.network.ReloadMessageToServer;
import de.ixralia.counter_guns.network.ServerConfigMessageToClient;
import de.ixralia.counter_guns.network.ShootingMessageResponseMessageToClient;
import de.ixralia.counter_guns.network.ShowPlayerDeathMessageToClient;
import de.ixralia.counter_guns.network.SpreadSmokeMessageToClient;
import de.ixralia.counter_guns.particle.EntityHugeSmokeFX;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.server.ServerProxy;
import de.ixralia.counter_guns.sound.SoundEventInformation;
import de.ixralia.counter_guns.util.CGRenderHelper;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class ClientProxy extends ServerProxy {

    /**
     * Fetched once when the class loads; most handlers below read the player and the world through
     * it.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    // 19 is the LWJGL key code of R
    public static KeyBinding reloadBinding = new KeyBinding("reload_gun", 19, "Counter Guns");

    /**
     * Flash intensity; while above zero it is drawn as a white overlay and reduced by
     * decayFlashStrength.
     */
    public static float flashStrength;

    /**
     * Recoil not yet recovered: handleRecoil adds to these, and onClientTick gives them back in
     * small steps.
     */
    private static double offsetX, offsetY;

    /**
     * Zoom to restore after a shot taken while zoomed; null when nothing is pending.
     */
    public static ZoomScopeInformation waitingForReGoIntoZoom;
    /**
     * World time of that shot, used to hold the re-zoom back for a few ticks.
     */
    private static long ticksAtReGoRequest;
    /**
     * The config the server sent on login; null until it arrives.
     */
    private static CounterGunsConfig serverConfig;

    @Override
    public void preInit() {
        // Registers this proxy so its @SubscribeEvent methods, including both client-tick
        // handlers, receive events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new IItemClientEventHandler());
        MinecraftForge.EVENT_BUS.register(GuiZoomScope.INSTANCE);
        MinecraftForge.EVENT_BUS.register(new ClientIngameRenderer());

        ClientRegistry.registerKeyBinding(reloadBinding);

        // Each item uses meta 0 and the inventory variant; some model names differ from the field
        // names, e.g. m_0_338_explosive maps to magazine_.338_explosive.
        String domain = "counter_guns:";
        ModelLoader.setCustomModelResourceLocation(CounterGuns.grenadeHE, 0, new ModelResourceLocation(domain + "he_grenade", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.grenadeFlashbang, 0, new ModelResourceLocation(domain + "flashbang_grenade", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.grenadeIncendiary, 0, new ModelResourceLocation(domain + "incendiary_grenade", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.grenadeSmoke, 0, new ModelResourceLocation(domain + "smoke_grenade", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.ak47, 0, new ModelResourceLocation(domain + "ak_47", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.aug, 0, new ModelResourceLocation(domain + "aug", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.awp, 0, new ModelResourceLocation(domain + "awp", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.buckshot, 0, new ModelResourceLocation(domain + "buckshot", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.desert_eagle, 0, new ModelResourceLocation(domain + "desert_eagle", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_223, 0, new ModelResourceLocation(domain + "m_0_223", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_40, 0, new ModelResourceLocation(domain + "m_0_40", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_308, 0, new ModelResourceLocation(domain + "m_0_308", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_338, 0, new ModelResourceLocation(domain + "m_0_338", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_338_explosive, 0, new ModelResourceLocation(domain + "magazine_.338_explosive", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_357, 0, new ModelResourceLocation(domain + "m_0_357", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.m_0_224, 0, new ModelResourceLocation(domain + "magazine_.224", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.nova, 0, new ModelResourceLocation(domain + "nova", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.p250, 0, new ModelResourceLocation(domain + "p250", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.p90, 0, new ModelResourceLocation(domain + "p90", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.scar20, 0, new ModelResourceLocation(domain + "scar20", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.shell, 0, new ModelResourceLocation(domain + "item_shell_standard", "inventory"));
        ModelLoader.setCustomModelResourceLocation(CounterGuns.shell_explosive, 0, new ModelResourceLocation(domain + "item_shell_explosive", "inventory"));
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(CounterGuns.gunTable), 0, new ModelResourceLocation(domain + "gun_table", "inventory"));
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(CounterGuns.magTable), 0, new ModelResourceLocation(domain + "mag_table", "inventory"));

        // All four grenade types share BasicGrenadeRenderer and differ only in their texture path.
        RenderingRegistry.registerEntityRenderingHandler(EntityFlashGrenade.class, rm -> new BasicGrenadeRenderer(rm, "entity/flashbang_grenade"));
        RenderingRegistry.registerEntityRenderingHandler(EntityHEGrenade.class, rm -> new BasicGrenadeRenderer(rm, "entity/he_grenade"));
        RenderingRegistry.registerEntityRenderingHandler(EntityIncendiaryGrenade.class, rm -> new BasicGrenadeRenderer(rm, "entity/incendiary_grenade"));
        RenderingRegistry.registerEntityRenderingHandler(EntitySmokeGrenade.class, rm -> new BasicGrenadeRenderer(rm, "entity/smoke_grenade"));
    }

    @Override
    public void init() {
        // Pairs HUGE_SMOKE_PARTICLE_ID with EntityHugeSmokeFX.Factory; spawnSmokeParticles later
        // spawns particles by that same id.
        mc.field_71452_i.func_178929_a(CounterGuns.HUGE_SMOKE_PARTICLE_ID, new EntityHugeSmokeFX.Factory());
    }

    @Override
    public void postInit() {
        // Each option is replaced only when it reads exactly zero, so any other stored value is
        // left unchanged.
        if (mc.field_71474_y.field_74334_X == 0.0F) mc.field_71474_y.field_74334_X = 70.0F;
        if (mc.field_71474_y.field_74341_c == 0.0F) mc.field_71474_y.field_74341_c = 0.5F;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Without this phase check the body would run twice per tick, once for START and once for
        // END.
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayerSP player = mc.field_71439_g;
            if (player != null) {
                ItemStack holding = player.func_184614_ca();
                // Recoil recovery runs only while the held item is a gun; otherwise the offsets
                // are kept until a gun is held again.
                if (holding != null && holding.func_77973_b() instanceof ItemGun) {
                    // Any vertical movement in the current mouse event discards the pending
                    // vertical recovery.
                    if (Mouse.getEventDY() != 0) offsetY = 0;
                    // Each tick gives back offsetY / 10, capped at 0.15: an offset of 3 returns
                    // 0.15, an offset of 0.5 returns 0.05, and once the offset is at or below 0.1
                    // the rest is dropped. A negative offset is zeroed at once instead of
                    // recovered.
                    if (offsetY > 0.1) {
                        // The value is added back, which reverses the subtraction handleRecoil
                        // made.
                        player.field_70125_A += Math.min(0.15f, offsetY / 10);
                        offsetY -= Math.min(0.15f, offsetY / 10);
                    } else offsetY = 0;

                    // Same handling for the horizontal axis: horizontal mouse movement cancels it,
                    // and field_70177_z gets the value back.
                    if (Mouse.getEventDX() != 0) offsetX = 0;
                    if (offsetX > 0.1) {
                        player.field_70177_z += Math.min(0.15f, offsetX / 10);
                        offsetX -= Math.min(0.15f, offsetX / 10);
                    } else offsetX = 0;
                }

                // The key binding is queried before the held-item test, so it is polled on every
                // tick, even when no gun is held.
                if (reloadBinding.func_151468_f() && holding != null && holding.func_77973_b() instanceof ItemGun) {
                    CounterGuns.network.sendToServer(new ReloadMessageToServer());
                }
                // A held gun with at least one scope keeps any pending re-zoom; anything else
                // leaves the scope and drops the request.
                if (holding != null && holding.func_77973_b() instanceof ItemGun && !((ItemGun) holding.func_77973_b()).getAvailableScopes(holding, player, mc.field_71441_e).isEmpty()) {
                    if (waitingForReGoIntoZoom != null) {
                        if (holding.func_77973_b() instanceof ItemGunBasicSniper) {
                            ItemGunBasicSniper gun = (ItemGunBasicSniper) holding.func_77973_b();
                            // Re-enters the saved zoom only when the sniper can shoot again and
                            // more than 3 world ticks have passed, e.g. a shot at tick 100 allows
                            // the re-zoom from tick 104.
                            if (gun.canShoot(holding, player, mc.field_71441_e) && mc.field_71441_e.func_82737_E() - ticksAtReGoRequest > 3) {
                                handleSniperZoomRequest(waitingForReGoIntoZoom);
                                waitingForReGoIntoZoom = null;
                            }
                        }
                    }
                } else {
                    GuiZoomScope.INSTANCE.exitZoomScope();
                    waitingForReGoIntoZoom = null;
                }
                if (GuiZoomScope.INSTANCE.getCurrentZoom().scope != EnumZoomScope.NONE) {
                    if (player.field_71070_bA != player.field_71069_bz) {
                        GuiZoomScope.INSTANCE.exitZoomScope();
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void renderFlash(RenderGameOverlayEvent.Post event) {
        // Runs only for the ALL element type and while mc.field_71462_r is null; drawScreenEvent
        // draws the same overlay after GUI screens.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && mc.field_71462_r == null) {
            if (flashStrength > 0) {
                // Strength is capped at 254 before the subtraction, so the value passed never
                // drops below 1: a strength of 300 gives 1 and a strength of 54 gives 201.
                CGRenderHelper.drawColoredQuad(0, 0, mc.field_71443_c, mc.field_71440_d, Color.white.getRGB(), (int) (255 - Math.min(254, flashStrength)), 1000);
            }
        }
    }

    @SubscribeEvent
    public void drawScreenEvent(GuiScreenEvent.DrawScreenEvent.Post event) {

        // Needs only a loaded world, so the flash also covers any GUI screen that is drawn.
        if (mc.field_71441_e != null && flashStrength > 0) {
            CGRenderHelper.drawColoredQuad(0, 0, mc.field_71443_c, mc.field_71440_d, Color.white.getRGB(), (int) (255 - Math.min(254, flashStrength)), 1000);
        }
    }

    @SubscribeEvent
    public void decayFlashStrength(TickEvent.ClientTickEvent event) {
        if (flashStrength > 0) {
            // Each step subtracts 100 / flashStrength, so strong flashes fade slowly and weak ones
            // fast: 200 loses 0.5, while 5 drops to -15, which the next call resets to 0.
            flashStrength -= 100f / flashStrength;
        } else flashStrength = 0;
    }

    public static void handleFlashBangMessage(FlashBangMessageToClient message) {
        // Keeps the stronger of the current flash and the incoming one, so a weaker flashbang
        // never cuts short a flash already in progress.
        mc.func_152343_a(() -> flashStrength = Math.max(flashStrength, (float) message.strength));
    }

    public static void handleShootingMessageRespondMessage(ShootingMessageResponseMessageToClient message) {
        // The held item is read when the task runs; if it is no longer a gun, the shot is not
        // replayed.
        mc.func_152344_a(() -> {
            EntityPlayerSP player = mc.field_71439_g;
            WorldClient world = mc.field_71441_e;
            ItemStack held = player.func_184614_ca();
            if (held != null && held.func_77973_b() instanceof ItemGun) {
                ItemGun gun = (ItemGun) held.func_77973_b();
                // Replays the shot locally with the player's current and previous look angles and
                // the render partial ticks; the last argument is always null here.
                gun.shoot(held, player, world, ClientProxy.getPartialTicks(), new PlayerLookInformation(player.field_70125_A, player.field_70759_as, player.field_70127_C, player.field_70758_at), null);
            }
        });
    }

    public static void handleSpreadSmokeMessage(SpreadSmokeMessageToClient message) {
        // Spreads the smoke locally at the position and radius the server sent.
        mc.func_152344_a(() -> EntitySmokeGrenade.spreadSmoke(message.radius, message.posX, message.posY, message.posZ));
    }

    public static void handleShowPlayerDeathMessageToClient(ShowPlayerDeathMessageToClient message) {
        // Each death message is stamped with the client world time, and its gun is looked up by id
        // in GunRegistry.
        mc.func_152344_a(() -> ClientIngameRenderer.messages.add(new ClientIngameRenderer.DeathMessage(message.killer, message.killed, message.headshot,
                mc.field_71441_e.func_82737_E(), GunRegistry.INSTANCE.getEntryByID(message.gun).gun)));
    }

    public static void handleServerConfigMessage(ServerConfigMessageToClient message) {
        // From then on getConfig returns this config instead of the local one.
        mc.func_152344_a(() -> serverConfig = message.config);
    }

    /**
     * The server's config once it has arrived, the local one before.
     */
    @Override
    public CounterGunsConfig getConfig() {
        return serverConfig != null ? serverConfig : super.getConfig();
    }

    public static void handleFlashbangExplode(EntityFlashGrenade grenade) {
        mc.field_71441_e.func_184134_a(grenade.field_70165_t, grenade.field_70163_u, grenade.field_70161_v, CounterGuns.sound_flashbang_explode, SoundCategory.PLAYERS, 1, 1, false);
    }

    public static void handleSmokeExplode(EntitySmokeGrenade grenade) {
        mc.field_71441_e.func_184134_a(grenade.field_70165_t, grenade.field_70163_u, grenade.field_70161_v, CounterGuns.sound_smoke_explode, SoundCategory.PLAYERS, 1, 1, false);
    }

    public static void handleShotHitBlockMessageToClient(PlaceColoredParticleOnGroundMessageToClient message) {
        // Each mark lasts 12000 ticks from the client world time and takes the local player's
        // field_71093_bK as its dimension; the server sends the position, facing, block and
        // colour.
        mc.func_152344_a(() -> GroundParticleCache.INSTANCE.list.add(new GroundParticleCache.GroundParticleData(
                message.posX, message.posY, message.posZ, mc.field_71441_e.func_82737_E(), 12000L, mc.field_71439_g.field_71093_bK, message.facing, message.blockAt, message.color)));
    }

    public static void handlePlayGunSoundMessage(PlayGunSoundMessageToClient message) {
        mc.func_152344_a(() -> {
            EntityPlayerSP player = mc.field_71439_g;
            WorldClient world = mc.field_71441_e;

            // Volume grows with distance as info.volume * max(0.32 * distance, 1): at 10 blocks a
            // base volume of 1 becomes 3.2, and within about 3.1 blocks it stays at the base
            // volume.
            float distance = (float) player.func_70011_f(message.posX, message.posY, message.posZ);
            float distanceFactor = 1;
            SoundEventInformation info = null;
            // The sound comes from the gun carried in the message, chosen by message type.
            switch (message.type) {
                case SHOT:
                    info = message.gun.getShootingSound(player, world, null);
                    break;
                case RELOAD:
                    info = message.gun.getReloadSound(player, world, null);
                    break;
            }

            world.func_184134_a(message.posX, message.posY, message.posZ, info.event, SoundCategory.PLAYERS, info.volume * Math.max(distance * 0.32f, 1), info.pitch, false);
        });
    }

    public static void spawnSmokeParticles(BlockPos pos) {
        Minecraft mc = Minecraft.func_71410_x();
        Random r = new Random();
        // Offsets the spawn point by up to half a block on each axis around the block position,
        // with zero speed.
        Particle particle = mc.field_71452_i.func_178927_a(CounterGuns.HUGE_SMOKE_PARTICLE_ID, pos.func_177958_n() + r.nextDouble() - 0.5f,
                pos.func_177956_o() + r.nextDouble() - 0.5f,
                pos.func_177952_p() + r.nextDouble() - 0.5f, 0f, 0f, 0f);
        particle.func_187114_a(400);
    }

    @SubscribeEvent
    public void onDisconnect(WorldEvent.Unload event) {
        // Clears the scope and any pending re-zoom when a world unloads, so neither carries over
        // into the next world.
        GuiZoomScope.INSTANCE.exitZoomScope();
        waitingForReGoIntoZoom = null;
    }

    public static void handleGunTableClick() {
        Minecraft.func_71410_x().func_147108_a(new GuiGunTable());
    }

    public static void handleSniperZoomRequest(ZoomScopeInformation zoom) {
        GuiZoomScope.INSTANCE.setZoomScopeStatus(zoom);
    }

    public static void handleRecoil(double x, double y) {
        Minecraft mc = Minecraft.func_71410_x();
        // Recoil applies only while a gun is held: the view is turned by x and y, and the same
        // amounts are queued in the offsets for onClientTick to give back.
        if (mc.field_71439_g.func_184614_ca() != null && mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemGun) {
            mc.field_71439_g.field_70177_z -= x;
            mc.field_71439_g.field_70125_A -= y;
            offsetX += x;
            offsetY += y;
        }
    }

    public static void handleShootWhileZoom() {
        // Saves the current zoom and the tick of the shot, then leaves the scope; onClientTick
        // restores the zoom once the sniper can shoot again.
        waitingForReGoIntoZoom = getCurrentZoom();
        ticksAtReGoRequest = Minecraft.func_71410_x().field_71441_e.func_82737_E();
        GuiZoomScope.INSTANCE.exitZoomScope();
    }

    /**
     * @return The current zoom on the client
     */
    public static ZoomScopeInformation getCurrentZoom() {
        return GuiZoomScope.INSTANCE.getCurrentZoom();
    }


    public static float getPartialTicks() {
        return Minecraft.func_71410_x().func_184121_ak();
    }

    public static void spawnParticleInWorld(EnumParticleTypes type, double x, double y, double z, double xS, double yS, double zS, int... param) {
        mc.field_71452_i.func_178927_a(type.func_179348_c(), x, y, z, xS, yS, zS, param);
    }

    @SubscribeEvent
    public void renderLivingEvent(RenderLivingEvent.Pre event) {
        if (event.getEntity() instanceof EntityPlayer) { //This makes sure the entity is actually a player
            EntityPlayer player = (EntityPlayer) event.getEntity(); //This is needed to get the current holding item
            if (player.func_184614_ca() != null && player.func_184614_ca().func_77973_b() instanceof ItemGun) { //Check the current item
                // The cast assumes the renderer's main model is a ModelPlayer; the pose is set on
                // that model just before this player is drawn.
                ModelPlayer mainModel = (ModelPlayer) event.getRenderer().func_177087_b();
                mainModel.field_187076_m = ModelBiped.ArmPose.BOW_AND_ARROW;
            }
        }
    }
}
