// Stand-in for Forge's SimpleNetworkWrapper (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import host.Network;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** One channel: messages are written with their discriminator into a ByteBuf and queued in host.Network. */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> types = new TreeMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerType, Class<REQ> type, int discriminator, Side side) {
        Class<? extends IMessage> old = types.putIfAbsent(discriminator, type);
        if (old != null && old != type) throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + old.getName());
        discriminators.put(type, discriminator);
        Map<Integer, IMessageHandler<IMessage, ?>> sideHandlers = handlers.computeIfAbsent(side, s -> new HashMap<>());
        if (sideHandlers.containsKey(discriminator)) throw new IllegalArgumentException("Handler for " + type.getName() + " on " + side + " registered twice");
        sideHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) newInstance(handlerType));
    }

    /** The registered messages by discriminator (for the launcher's listing). */
    public Map<Integer, Class<? extends IMessage>> messages() {
        return Collections.unmodifiableMap(types);
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName() + " through its no-arg constructor", e);
        }
    }

    private byte[] encode(IMessage message) {
        Integer id = discriminators.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return data;
    }

    public void sendToServer(IMessage message) {
        Network.toServer(this, encode(message));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Network.toClients(this, encode(message), p -> p == player);
    }

    public void sendToAll(IMessage message) {
        Network.toClients(this, encode(message), p -> true);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        Network.toClients(this, encode(message), p -> {
            double dx = point.x - p.field_70165_t, dy = point.y - p.field_70163_u, dz = point.z - p.field_70161_v;
            return p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range;
        });
    }

    /** Host side: decodes a received packet and hands it to the handler registered for the receiving side. */
    public void receive(Side side, byte[] data, EntityPlayerMP sender) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        int id = buf.readUnsignedByte();
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(side, Map.of()).get(id);
        if (handler == null) throw new IllegalStateException("No " + side + " handler for discriminator " + id + " on channel " + name);
        IMessage message = newInstance(types.get(id));
        message.fromBytes(buf);
        // The handler runs on whichever thread calls receive, unlike Forge, which calls it on the
        // network thread, so handlers there must schedule changes to the game.
        IMessage reply = handler.onMessage(message, new MessageContext(side == Side.SERVER ? new NetHandlerPlayServer(sender) : null, side));
        if (reply != null) {
            if (side == Side.SERVER) sendTo(reply, sender);
            else sendToServer(reply);
        }
    }
}
