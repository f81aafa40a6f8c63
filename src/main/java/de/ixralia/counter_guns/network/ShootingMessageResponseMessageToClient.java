/*
 * Defines a network message that carries no data: its read and write methods do nothing, and the
 * nested handler passes each received message to the client proxy's shooting-response handler.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShootingMessageResponseMessageToClient implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {

    }

    public static class Handler implements IMessageHandler<ShootingMessageResponseMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(ShootingMessageResponseMessageToClient message, MessageContext ctx) {
            ClientProxy.handleShootingMessageRespondMessage(message);
            // Returning null means no reply message is sent back.
            return null;
        }
    }
}
