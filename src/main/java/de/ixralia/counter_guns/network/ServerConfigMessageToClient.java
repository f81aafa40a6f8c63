/*
 * Carries a CounterGunsConfig across the network. The sending side encodes it with writeToBuf, the
 * receiving side rebuilds it with readFromBuf, and the handler then passes the whole message to
 * ClientProxy.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.config.CounterGunsConfig;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent to a player on login, so the client plays by the server's config.
 */
public class ServerConfigMessageToClient implements IMessage {

    public CounterGunsConfig config;

    /**
     * Left empty because the network code builds the message this way and only then fills config
     * in fromBytes.
     */
    public ServerConfigMessageToClient() {
    }

    public ServerConfigMessageToClient(CounterGunsConfig config) {
        this.config = config;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read exactly what writeToBuf wrote, in the same order.
        config = CounterGunsConfig.readFromBuf(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        config.writeToBuf(buf);
    }

    public static class Handler implements IMessageHandler<ServerConfigMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(ServerConfigMessageToClient message, MessageContext ctx) {
            ClientProxy.handleServerConfigMessage(message);
            // Returning null sends no reply back to the server.
            return null;
        }
    }
}
