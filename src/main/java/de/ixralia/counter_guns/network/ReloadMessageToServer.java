/*
 * Reload request from the client with no payload: the server acts only on the stack the sending
 * player holds. If that stack's item is an ItemGun, its reload runs. For an ItemGunNormalShotgun,
 * auto-reload is then switched on after that reload call.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.guns.shotgun.ItemGunNormalShotgun;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * The class has no fields and no explicit constructor, so the default constructor is all Forge
 * needs and both byte methods stay empty.
 */
public class ReloadMessageToServer implements IMessage {
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<ReloadMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(ReloadMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer world = (WorldServer) player.field_70170_p;
            // The work runs in a lambda passed to the server world, away from the network thread
            // that calls onMessage.
            world.func_152344_a(() -> {
                ItemStack stack = player.func_184614_ca();
                // Anything other than a gun in hand makes the request do nothing.
                if (stack != null && stack.func_77973_b() instanceof ItemGun) {
                    ItemGun gun = (ItemGun) stack.func_77973_b();
                    gun.reload(stack, player, world);
                    // The auto-reload call comes after reload, so the shotgun's first reload step
                    // has already run when auto-reload begins.
                    if (gun instanceof ItemGunNormalShotgun) {
                        ((ItemGunNormalShotgun) gun).activateAutoReload(stack, player, world);
                    }
                }
            });
            return null;
        }
    }
}
