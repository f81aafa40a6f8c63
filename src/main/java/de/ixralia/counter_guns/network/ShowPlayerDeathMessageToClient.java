/*
 * Tells a client that one player killed another, with the gun's registry ID and whether it was a
 * headshot, and hands the decoded message to the client proxy.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.registry.GunRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShowPlayerDeathMessageToClient implements IMessage {

    public String killer;
    public String killed;
    public boolean headshot;
    /**
     * This is a GunRegistry ID, so both sides need the same gun registration order for it to name
     * the same weapon.
     */
    public int gun;

    public ShowPlayerDeathMessageToClient() {
    }

    public ShowPlayerDeathMessageToClient(String killer, String killed, ItemGun gun, boolean headshot) {
        this.killer = killer;
        this.killed = killed;
        this.headshot = headshot;
        // The gun must be registered: getEntryForGun returns null for an unknown gun, and reading
        // ID from that throws.
        this.gun = GunRegistry.INSTANCE.getEntryForGun(gun).ID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Read order matches toBytes exactly: boolean, int, then killer before killed.
        headshot = buf.readBoolean();
        gun = buf.readInt();
        killer = ByteBufUtils.readUTF8String(buf);
        killed = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(headshot);
        buf.writeInt(gun);
        ByteBufUtils.writeUTF8String(buf, killer);
        ByteBufUtils.writeUTF8String(buf, killed);
    }

    public static class Handler implements IMessageHandler<ShowPlayerDeathMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(ShowPlayerDeathMessageToClient message, MessageContext ctx) {
            ClientProxy.handleShowPlayerDeathMessageToClient(message);
            return null;
        }
    }
}
