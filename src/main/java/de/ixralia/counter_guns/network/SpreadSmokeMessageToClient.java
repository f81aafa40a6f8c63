/*
 * Tells a client to spread smoke at a point. The message carries a position and a whole-number
 * radius, written as three doubles and then an int (8 + 8 + 8 + 4 = 28 bytes), and the handler
 * forwards the decoded message to ClientProxy.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpreadSmokeMessageToClient implements IMessage {

    public double posX, posY, posZ;

    /**
     * Sent as a four-byte int, so only whole radii can be sent.
     */
    public int radius;

    /**
     * Needed by the network code, which creates the message empty and then fills it through
     * fromBytes.
     */
    public SpreadSmokeMessageToClient() {
    }

    public SpreadSmokeMessageToClient(double posX, double posY, double posZ, int radius) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.radius = radius;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The order must match toBytes: x, y, z, then radius. Reading them in another order mixes
        // up the values.
        posX = buf.readDouble();
        posY = buf.readDouble();
        posZ = buf.readDouble();
        radius = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(posX);
        buf.writeDouble(posY);
        buf.writeDouble(posZ);
        buf.writeInt(radius);
    }

    public static class Handler implements IMessageHandler<SpreadSmokeMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(SpreadSmokeMessageToClient message, MessageContext ctx) {
            ClientProxy.handleSpreadSmokeMessage(message);
            // Null means no reply message goes back.
            return null;
        }
    }
}
