/*
 * Reports a mouse button press or release from the client as a button plus a start flag. On the
 * server, the handler first stores the pressed state in the player's counter_guns capability. It
 * then forwards the event to the held item's start or stop callback when that item implements the
 * matching click interface. The button travels as its enum ordinal, followed by the flag as a
 * boolean.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.item.inter.IItemLeftClick;
import de.ixralia.counter_guns.item.inter.IItemRightClick;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClickMessageToServer implements IMessage {

    EnumClick click;

    /**
     * True for a press and false for a release; it selects both the capability value and the start
     * or stop callback.
     */
    boolean start;

    public ClickMessageToServer() {
    }

    public ClickMessageToServer(EnumClick click, boolean start) {
        this.click = click;
        this.start = start;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int index = buf.readInt();
        EnumClick[] values = EnumClick.values();
        // An out-of-range ordinal such as 2 gives a null click, which matches neither branch in
        // the handler, so nothing is changed.
        click = index >= 0 && index < values.length ? values[index] : null;
        start = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The click must be non-null before sending, since its ordinal is written.
        buf.writeInt(click.ordinal());
        buf.writeBoolean(start);
    }

    public static class Handler implements IMessageHandler<ClickMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(ClickMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer world = (WorldServer) player.field_70170_p;

            // The work runs in a lambda passed to the server world rather than on Forge's network
            // thread.
            world.func_152344_a(() -> {
                // The capability is fetched with a null facing and updated before any item
                // callback runs, so an item that reads the flag during its callback sees the new
                // state.
                ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
                if (message.click == EnumClick.LEFT) {
                    cap.setLeftClicked(message.start);
                } else if (message.click == EnumClick.RIGHT) {
                    cap.setRightClicked(message.start);
                }

                ItemStack held = player.func_184614_ca();

                if (message.click == EnumClick.LEFT) {
                    // Items that do not implement the interface still get the capability update
                    // above but receive no callback.
                    if (held != null && held.func_77973_b() instanceof IItemLeftClick) {
                        // Only the start and stop callbacks are reached from here; the per-click
                        // onLeftClicked and onRightClicked methods are not called by this handler.
                        if (message.start)
                            ((IItemLeftClick) held.func_77973_b()).leftClickStart(held, player, world);
                        else {
                            ((IItemLeftClick) held.func_77973_b()).leftClickStop(held, player, world);
                        }
                    }
                } else if (message.click == EnumClick.RIGHT) {
                    if (held != null && held.func_77973_b() instanceof IItemRightClick) {
                        if (message.start)
                            ((IItemRightClick) held.func_77973_b()).rightClickStart(held, player, world);
                        else {
                            ((IItemRightClick) held.func_77973_b()).rightClickStop(held, player, world);
                        }
                    }
                }
            });

            return null;
        }
    }

    public enum EnumClick {
        LEFT, RIGHT
    }
}
