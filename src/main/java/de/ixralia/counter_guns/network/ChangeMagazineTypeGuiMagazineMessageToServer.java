/*
 * Client-to-server request that picks a magazine type by its index in the magazine table's list.
 * The index travels as a single int. On the server, the handler does its work in a lambda passed
 * to the server world instead of inside onMessage, because Forge calls onMessage on the network
 * thread. The index is applied only when the sender's open container is a ContainerMagazineTable;
 * otherwise the message is dropped.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.container.ContainerMagazineTable;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ChangeMagazineTypeGuiMagazineMessageToServer implements IMessage {

    int magazineIndexInArray;

    public ChangeMagazineTypeGuiMagazineMessageToServer(int magazineIndexInArray) {
        this.magazineIndexInArray = magazineIndexInArray;
    }

    /**
     * Forge builds the message with this empty constructor and then fills it through fromBytes.
     */
    public ChangeMagazineTypeGuiMagazineMessageToServer() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the single int that toBytes writes; the two must stay in the same order and type.
        magazineIndexInArray = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(magazineIndexInArray);
    }

    public static class Handler implements IMessageHandler<ChangeMagazineTypeGuiMagazineMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(ChangeMagazineTypeGuiMagazineMessageToServer message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            WorldServer world = (WorldServer) player.field_70170_p;
            world.func_152344_a(() -> {
                if (player.field_71070_bA instanceof ContainerMagazineTable) {
                    ContainerMagazineTable container = (ContainerMagazineTable) player.field_71070_bA;
                    container.inventory().setMagazineTypeInArrayList(message.magazineIndexInArray);
                }
            });
            // Returning null sends no reply to the client.
            return null;
        }
    }
}
