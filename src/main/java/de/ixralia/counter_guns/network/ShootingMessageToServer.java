/*
 * Carries a shot request from client to server: five look floats plus a ShootInformation. The
 * server then fires the held gun and sends an acknowledgment back. A static BiMap gives each
 * ShootInformation class an integer ID so the concrete type can be named on the wire. toBytes
 * writes the floats, then the ID, then the information's own bytes, and fromBytes reads them back
 * in the same order. The handler drops any message whose information could not be rebuilt.
 */
package de.ixralia.counter_guns.network;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.guns.ShootInformation;
import de.ixralia.counter_guns.guns.shotgun.ShootInfoShotgun;
import de.ixralia.counter_guns.guns.standard_bullet.ShootInfoStandardBullet;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShootingMessageToServer implements IMessage {

    /**
     * IDs come from insertion order, so the standard bullet is 0 and the shotgun is 1. Both ends
     * agree only if they register the same classes in the same order.
     */
    private static BiMap<Integer, Class<? extends ShootInformation>> registry = HashBiMap.create();

    static {
        registerShootInformation(ShootInfoStandardBullet.class);
        registerShootInformation(ShootInfoShotgun.class);
    }

    public static void registerShootInformation(Class<? extends ShootInformation> infoClass) {
        // The next ID is the current size, so a third class gets 2. Registering a class that is
        // already present throws, since a BiMap refuses a value already bound to another key.
        registry.put(registry.size(), infoClass);
    }

    float partialTicks, rotationPitch, rotationYawHead, prevRotationPitch, prevRotationYawHead;
    ShootInformation information;

    public ShootingMessageToServer() {
    }

    public ShootingMessageToServer(float partialTicks, float rotationPitch, float rotationYawHead, float prevRotationPitch, float prevRotationYawHead, ShootInformation information) {
        this.partialTicks = partialTicks;
        this.rotationPitch = rotationPitch;
        this.rotationYawHead = rotationYawHead;
        this.prevRotationPitch = prevRotationPitch;
        this.prevRotationYawHead = prevRotationYawHead;
        this.information = information;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        partialTicks = buf.readFloat();
        rotationPitch = buf.readFloat();
        rotationYawHead = buf.readFloat();
        prevRotationPitch = buf.readFloat();
        prevRotationYawHead = buf.readFloat();
        try {
            // An unknown ID gives null and so an exception here, as does a class without an
            // accessible no-argument constructor. Either way information ends up null, which the
            // handler checks for.
            information = registry.get(buf.readInt()).newInstance();
            information.readFromBuf(buf);
        } catch (Exception e) {
            e.printStackTrace();
            information = null;
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(partialTicks);
        buf.writeFloat(rotationPitch);
        buf.writeFloat(rotationYawHead);
        buf.writeFloat(prevRotationPitch);
        buf.writeFloat(prevRotationYawHead);
        // The lookup is by exact runtime class, so a subclass of a registered type has no ID here.
        buf.writeInt(registry.inverse().get(information.getClass()));
        information.writeToBuf(buf);
    }

    public static class Handler implements IMessageHandler<ShootingMessageToServer, IMessage> {

        @SuppressWarnings("Duplicates")
        @Override
        public IMessage onMessage(ShootingMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer worldServer = player.func_71121_q();
            worldServer.func_152344_a(() -> {
                if (message.information == null) return;
                ItemStack stack = player.func_184614_ca();
                // Nothing is fired unless the held item is an ItemGun whose canShoot passes. The
                // response message goes only to this player and only after a shot.
                if (stack != ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemGun) {
                    ItemGun gun = (ItemGun) stack.func_77973_b();
                    if (gun.canShoot(stack, player, worldServer)) {
                        gun.shoot(stack, player, worldServer, message.partialTicks, new PlayerLookInformation(message.rotationPitch, message.rotationYawHead, message.prevRotationPitch, message.prevRotationYawHead), message.information);
                        CounterGuns.network.sendTo(new ShootingMessageResponseMessageToClient(), player);
                    }
                }
            });
            // No reply is returned here; the acknowledgment is sent separately from inside the
            // task.
            return null;
        }
    }
}
