// Host stand-in: the connection between the integrated server and its one client (Forge's network layer); not Forge's code.
package host;

import java.util.Queue;
import java.util.concurrent.*;
import java.util.function.Predicate;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Encoded packets wait here until deliver(), which decodes them and runs their handlers on a
 * separate network thread while the game thread waits, as Forge runs them off the main step.
 */
public class Network {
    private record Packet(SimpleNetworkWrapper channel, Side to, byte[] data, EntityPlayerMP sender) {}

    private static final Queue<Packet> queue = new ConcurrentLinkedQueue<>();
    private static final ExecutorService netty = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Netty IO");
        t.setDaemon(true);
        return t;
    });
    private static volatile EntityPlayerMP clientPlayer;
    private static final int[] delivered = new int[2];

    /** The one server player that has a client; messages to other players are dropped. */
    public static void setClientPlayer(EntityPlayerMP player) {
        clientPlayer = player;
    }

    public static void toServer(SimpleNetworkWrapper channel, byte[] data) {
        EntityPlayerMP sender = clientPlayer;
        if (sender != null) queue.add(new Packet(channel, Side.SERVER, data, sender));
    }

    public static void toClients(SimpleNetworkWrapper channel, byte[] data, Predicate<EntityPlayerMP> to) {
        EntityPlayerMP player = clientPlayer;
        if (player != null && to.test(player)) queue.add(new Packet(channel, Side.CLIENT, data, null));
    }

    /** Decodes and handles every waiting packet (also replies sent meanwhile). */
    public static void deliver() {
        try {
            netty.submit(() -> {
                for (Packet p; (p = queue.poll()) != null; delivered[p.to.ordinal()]++) p.channel.receive(p.to, p.data, p.sender);
            }).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Packets delivered so far to that side. */
    public static int delivered(Side side) {
        return delivered[side.ordinal()];
    }

    /** Drops what is still waiting (the client left). */
    public static void clear() {
        queue.clear();
    }
}
