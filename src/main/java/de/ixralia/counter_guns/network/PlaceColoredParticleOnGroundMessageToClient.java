/*
 * Server-to-client message describing a coloured particle placed on a block surface: an exact
 * position, the face that was hit, the block position and a colour. The handler hands the decoded
 * message to ClientProxy.handleShotHitBlockMessageToClient. The byte layout is three doubles, the
 * facing ordinal, three block-coordinate ints and one colour int, and fromBytes must read them
 * back in exactly that order.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import java.awt.Color;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PlaceColoredParticleOnGroundMessageToClient implements IMessage {

    /**
     * Exact point in the world, separate from the whole-block position in blockAt.
     */
    public double posX, posY, posZ;
    public EnumFacing facing;
    public BlockPos blockAt;
    public Color color;

    public PlaceColoredParticleOnGroundMessageToClient() {
    }

    public PlaceColoredParticleOnGroundMessageToClient(double posX, double posY, double posZ, EnumFacing facing, BlockPos blockAt, Color color) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.facing = facing;
        this.blockAt = blockAt;
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.posX = buf.readDouble();
        this.posY = buf.readDouble();
        this.posZ = buf.readDouble();
        // The facing arrives as an ordinal and is looked up directly in EnumFacing.values().
        this.facing = EnumFacing.values()[buf.readInt()];
        this.blockAt = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        // java.awt.Color(int) ignores the alpha bits that getRGB packs in, so a half-transparent
        // colour arrives fully opaque.
        this.color = new Color(buf.readInt());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(posX);
        buf.writeDouble(posY);
        buf.writeDouble(posZ);
        buf.writeInt(facing.ordinal());
        // The block position is written as three ints, in the order the BlockPos constructor in
        // fromBytes takes them.
        buf.writeInt(blockAt.func_177958_n());
        buf.writeInt(blockAt.func_177956_o());
        buf.writeInt(blockAt.func_177952_p());
        buf.writeInt(color.getRGB());
    }

    public static class Handler implements IMessageHandler<PlaceColoredParticleOnGroundMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(PlaceColoredParticleOnGroundMessageToClient message, MessageContext ctx) {
            ClientProxy.handleShotHitBlockMessageToClient(message);
            return null;
        }
    }
}
