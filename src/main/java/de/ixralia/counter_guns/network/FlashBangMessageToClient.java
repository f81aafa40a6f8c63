/*
 * Server-to-client notice of a flashbang, carrying a single double strength. The handler passes
 * the decoded message straight to ClientProxy.handleFlashBangMessage and sends no reply.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FlashBangMessageToClient implements IMessage {

    public double strength;

    public FlashBangMessageToClient(double strength) {
        this.strength = strength;
    }

    /**
     * Forge builds the message with this empty constructor and then fills it through fromBytes.
     */
    public FlashBangMessageToClient() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        strength = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(strength);
    }

    public static class Handler implements IMessageHandler<FlashBangMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(FlashBangMessageToClient message, MessageContext ctx) {
            // The message goes to the proxy directly from onMessage, with no hand-off to another
            // thread in this class.
            ClientProxy.handleFlashBangMessage(message);
            return null;
        }
    }
}
