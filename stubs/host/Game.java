// Host stand-in: the integrated game (one client, one integrated server) that runs counter_guns; not the game's code.
package host;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Drives one integrated game. start loads the mod once, spawns the server player and connects a
 * client, and tick steps the server, delivers messages, then steps the client. After each tick,
 * sync copies player state, inventories, open container slots, blocks and entities between the two
 * worlds directly, where the real game sends packets. leave drops only the client, and a later
 * start reconnects it. The static openGui, showGui and closeServerContainer stand in for FML's GUI
 * opening and closing.
 */
public class Game {
    private static Game game;
    private static Thread mainThread;
    private static boolean delivering;
    public WorldServer server;
    public WorldClient client;
    public EntityPlayerMP serverPlayer;
    public EntityPlayerSP player;
    private final Set<Integer> mirrored = new HashSet<>();
    private double[] lastSync;

    public static Game get() {
        return game;
    }

    /** Whether a scheduled task runs at once: on the game's thread and not while network messages are handed out. */
    public static boolean onMainThread() {
        return !delivering && (mainThread == null || Thread.currentThread() == mainThread);
    }

    /** Loads the mod (once), builds the server world and logs in "Player" with a client; after leave() it connects and logs in again. */
    public static synchronized Game start(File gameDir) {
        if (game == null) {
            mainThread = Thread.currentThread();
            Loader.load(gameDir);
            game = new Game();
            game.server = new WorldServer();
            game.serverPlayer = game.spawn("Player");
        } else if (game.client != null) return game;
        game.connect();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.serverPlayer));
        return game;
    }

    private EntityPlayerMP spawn(String name) {
        EntityPlayerMP p = new EntityPlayerMP(server, name);
        p.func_70012_b(0.5, World.GROUND, 0.5, 0, 0);
        server.func_72838_d(p);
        return p;
    }

    private void connect() {
        client = new WorldClient();
        player = new EntityPlayerSP(client, serverPlayer.func_70005_c_());
        player.func_145769_d(serverPlayer.func_145782_y());
        client.func_72838_d(player);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = client;
        mc.field_71439_g = player;
        Network.setClientPlayer(serverPlayer);
        lastSync = null;
        sync();
    }

    /** Another player on the server, without a client. */
    public EntityPlayerMP join(String name) {
        EntityPlayerMP p = spawn(name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    /** One game tick: server, network, client, then the server keeps the client in step. */
    public void tick() {
        server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, server));
        server.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, server));
        deliver();
        if (client == null) return;
        client.setTime(server.func_82737_E());
        Minecraft.func_71410_x().runTick(client::tickEntities);
        // what the client sent in its tick reaches the server before the server's next tick, as on the local connection
        deliver();
        sync();
    }

    private static void deliver() {
        delivering = true;
        try {
            Network.deliver();
        } finally {
            delivering = false;
        }
    }

    /** Disconnects the client: WorldEvent.Unload for its world; the server keeps running. */
    public void leave() {
        if (client == null) return;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(client));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = null;
        mc.field_71439_g = null;
        Network.setClientPlayer(null);
        Network.clear();
        client = null;
        player = null;
        mirrored.clear();
    }

    private static double[] state(EntityPlayer p) {
        return new double[]{p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A, p.field_70759_as,
                p.func_70093_af() ? 1 : 0, p.func_70051_ag() ? 1 : 0, p.field_71071_by.field_70461_c};
    }

    private static void apply(EntityPlayer p, double[] s) {
        p.func_70107_b(s[0], s[1], s[2]);
        p.field_70177_z = (float) s[3];
        p.field_70125_A = (float) s[4];
        p.field_70759_as = (float) s[5];
        p.func_70095_a(s[6] != 0);
        p.func_70031_b(s[7] != 0);
        p.field_71071_by.field_70461_c = (int) s[8];
    }

    private void sync() {
        // The client moves and turns its own player; what only the server changed (a push, a teleport) goes the other way.
        double[] c = state(player), s = state(serverPlayer);
        // The side that changed since the last sync wins, field by field. If lastSync yaw was 0,
        // the client turned to 90 and the server still says 0, both get 90; if only the server
        // changed it, the server's value spreads. On the first sync after connect, lastSync is
        // null and the server's state is taken whole.
        for (int i = 0; i < s.length; i++) if (lastSync != null && c[i] != lastSync[i]) s[i] = c[i];
        apply(player, s);
        apply(serverPlayer, s);
        lastSync = s;
        player.field_70122_E = serverPlayer.field_70122_E;
        player.func_70606_j(serverPlayer.func_110143_aJ());
        player.field_71075_bZ.field_75098_d = serverPlayer.field_71075_bZ.field_75098_d;
        copyInventory(serverPlayer.field_71071_by, player.field_71071_by);
        if (!same(serverPlayer.field_71071_by.func_70445_o(), player.field_71071_by.func_70445_o()))
            player.field_71071_by.func_70437_b(serverPlayer.field_71071_by.func_70445_o().func_77946_l());
        Container sc = serverPlayer.field_71070_bA, cc = player.field_71070_bA;
        if (sc != serverPlayer.field_71069_bz && cc != player.field_71069_bz)
            for (int i = 0; i < Math.min(sc.field_75151_b.size(), cc.field_75151_b.size()); i++) {
                Slot from = sc.field_75151_b.get(i), to = cc.field_75151_b.get(i);
                if (!same(from.func_75211_c(), to.func_75211_c())) to.func_75215_d(from.func_75211_c().func_77946_l());
            }
        client.copyBlocks(server);
        for (Entity e : server.field_72996_f) {
            if (e == serverPlayer) continue;
            Entity m = client.func_73045_a(e.func_145782_y());
            if (m == null) {
                if (!mirrored.add(e.func_145782_y()) || (m = copy(e)) == null) continue;
                client.func_72838_d(m);
            }
            m.func_70107_b(e.field_70165_t, e.field_70163_u, e.field_70161_v);
            m.field_70169_q = e.field_70169_q;
            m.field_70167_r = e.field_70167_r;
            m.field_70166_s = e.field_70166_s;
            m.field_70159_w = e.field_70159_w;
            m.field_70181_x = e.field_70181_x;
            m.field_70179_y = e.field_70179_y;
            m.field_70177_z = e.field_70177_z;
            m.field_70125_A = e.field_70125_A;
            m.field_70126_B = e.field_70126_B;
            m.field_70127_C = e.field_70127_C;
            m.field_70122_E = e.field_70122_E;
            m.field_70173_aa = e.field_70173_aa;
            if (e instanceof EntityLivingBase) {
                EntityLivingBase a = (EntityLivingBase) e, b = (EntityLivingBase) m;
                b.field_70759_as = a.field_70759_as;
                b.field_70758_at = a.field_70758_at;
                b.func_70606_j(a.func_110143_aJ());
                b.func_70095_a(a.func_70093_af());
                b.func_70031_b(a.func_70051_ag());
            }
            if (e instanceof EntityPlayer) {
                EntityPlayer a = (EntityPlayer) e, b = (EntityPlayer) m;
                b.field_71071_by.field_70461_c = a.field_71071_by.field_70461_c;
                copyInventory(a.field_71071_by, b.field_71071_by);
            }
            if (e instanceof EntityItem && !same(((EntityItem) e).func_92059_d(), ((EntityItem) m).func_92059_d()))
                ((EntityItem) m).func_92058_a(((EntityItem) e).func_92059_d().func_77946_l());
        }
        client.field_72996_f.removeIf(m -> mirrored.contains(m.func_145782_y()) && server.func_73045_a(m.func_145782_y()) == null);
        mirrored.removeIf(id -> server.func_73045_a(id) == null);
    }

    // The client's copy: players as a plain EntityPlayer, a mod's entity through its EntityRegistry entry, anything else through its (World) constructor.
    private Entity copy(Entity e) {
        try {
            EntityRegistry.EntityEntry mod = EntityRegistry.get(e.getClass());
            Entity m = e instanceof EntityPlayer ? new EntityPlayer(client, e.func_70005_c_()) : mod != null ? mod.create(client) : e.getClass().getConstructor(World.class).newInstance(client);
            m.func_145769_d(e.func_145782_y());
            return m;
        } catch (ReflectiveOperationException ex) {
            return null;
        }
    }

    private static void copyInventory(IInventory from, IInventory to) {
        for (int i = 0; i < from.func_70302_i_(); i++)
            if (!same(from.func_70301_a(i), to.func_70301_a(i))) to.func_70299_a(i, from.func_70301_a(i).func_77946_l());
    }

    private static boolean same(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() == b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && a.func_77960_j() == b.func_77960_j()
                && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    /** EntityPlayer.openGui: the server opens the handler's container and has the client show its screen; a client shows it directly. */
    public static void openGui(EntityPlayer p, Object mod, int id, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            showGui(p, mod, id, world, x, y, z);
            return;
        }
        if (!(p instanceof EntityPlayerMP)) return;
        Object c = NetworkRegistry.INSTANCE.getServerGuiElement(mod, id, p, world, x, y, z);
        if (!(c instanceof Container)) return;
        p.func_71053_j();
        p.field_71070_bA = (Container) c;
        Game g = game;
        if (g != null && g.client != null && p == g.serverPlayer)
            Minecraft.func_71410_x().func_152344_a(() -> showGui(g.player, mod, id, g.client, x, y, z));
    }

    private static void showGui(EntityPlayer p, Object mod, int id, World world, int x, int y, int z) {
        Object gui = NetworkRegistry.INSTANCE.getClientGuiElement(mod, id, p, world, x, y, z);
        if (!(gui instanceof GuiScreen)) return;
        Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        if (gui instanceof GuiContainer) p.field_71070_bA = ((GuiContainer) gui).field_147002_h;
    }

    /** The client closed its container screen: the server player closes its container too. */
    public static void closeServerContainer(EntityPlayerSP p) {
        Game g = game;
        if (g != null && p == g.player) g.serverPlayer.func_71053_j();
    }
}
