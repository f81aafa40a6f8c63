/*
 * Server-to-client request to play a gun's shot or reload sound at a position. The gun is sent as
 * its gun-registry ID rather than as an item, and it is turned back into the ItemGun on arrival.
 * The handler passes the decoded message to ClientProxy.handlePlayGunSoundMessage.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.registry.GunRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PlayGunSoundMessageToClient implements IMessage {

    public ItemGun gun;

    public double posX, posY, posZ;

    public SoundType type;

    public PlayGunSoundMessageToClient() {
    }

    public PlayGunSoundMessageToClient(ItemGun gun, double posX, double posY, double posZ, SoundType type) {
        this.gun = gun;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Maps the ID back through the client's gun registry, so both sides must assign the same
        // ID to the same gun.
        gun = GunRegistry.INSTANCE.getEntryByID(buf.readInt()).gun;
        posX = buf.readDouble();
        posY = buf.readDouble();
        posZ = buf.readDouble();
        // The sound type arrives as an ordinal of SoundType, written last by toBytes.
        type = SoundType.values()[buf.readInt()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The gun must be registered, since the ID is read from its registry entry.
        buf.writeInt(GunRegistry.INSTANCE.getEntryForGun(gun).ID);
        buf.writeDouble(posX);
        buf.writeDouble(posY);
        buf.writeDouble(posZ);
        buf.writeInt(type.ordinal());
    }

    public static class Handler implements IMessageHandler<PlayGunSoundMessageToClient, IMessage> {

        @Override
        public IMessage onMessage(PlayGunSoundMessageToClient message, MessageContext ctx) {
            ClientProxy.handlePlayGunSoundMessage(message);
            return null;
        }
    }

    /**
     * Its ordinal is what goes over the wire, so reordering these constants changes what older
     * senders mean.
     */
    public enum SoundType {
        SHOT, RELOAD
    }
}
