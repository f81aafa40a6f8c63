// Stand-in for Minecraft 1.11.2's Minecraft client (host API used by counter_guns); not the game's code.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.io.File;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft instance;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854, field_71440_d = 480;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i = new ParticleManager();
    private final TextureManager textureManager = new TextureManager();
    private final RenderManager renderManager = new RenderManager(textureManager);
    private final RenderItem renderItem = new RenderItem();
    private final Queue<ListenableFutureTask<?>> tasks = new ConcurrentLinkedQueue<>();
    /** Host: the frame's position between the last tick and the next; frames are drawn at the tick's end. */
    public float renderPartialTicks = 1.0F;

    /** Host: the loader creates the client before the mod loads. */
    public static Minecraft create(File gameDir) {
        return instance = new Minecraft();
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** displayGuiScreen: closes the old screen, releases all keys and sets up the new one at the scaled size. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null && screen != field_71462_r) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen == null) return;
        KeyBinding.func_74506_a();
        ScaledResolution res = new ScaledResolution(this);
        Mouse.x = res.func_78326_a() / 2;
        Mouse.y = res.func_78328_b() / 2;
        screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return func_152343_a(Executors.callable(task));
    }

    /** addScheduledTask: on the game's thread it runs at once, otherwise at the start of the next client tick. */
    public <V> ListenableFuture<V> func_152343_a(Callable<V> task) {
        ListenableFutureTask<V> t = ListenableFutureTask.create(task);
        if (host.Game.onMainThread()) run(t);
        else tasks.add(t);
        return t;
    }

    private static void run(ListenableFutureTask<?> t) {
        t.run();
        try {
            t.get();
        } catch (ExecutionException | InterruptedException e) {
            System.err.println("Error executing task");
            e.printStackTrace();
        }
    }

    /** Host: one client tick (runTick): scheduled tasks, ClientTickEvent START, screen, world, particles, END. */
    public void runTick(Runnable world) {
        Mouse.nextTick();
        for (ListenableFutureTask<?> t; (t = tasks.poll()) != null; ) run(t);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) field_71462_r.func_73876_c();
        if (field_71441_e != null) {
            world.run();
            field_71452_i.func_78868_a();
        } else field_71452_i.particles.clear();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
