package de.ixralia.counter_guns.item.inter;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.network.ClickMessageToServer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Client-side bridge from mouse input to item callbacks and ClickMessageToServer packets. Presses
 * come from Forge interaction events below, releases from polling the key bindings every tick.
 */
public class IItemClientEventHandler {

    private static final Minecraft mc = Minecraft.func_71410_x();
    private boolean leftMouseDown;
    private boolean rightMouseDown;

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        if (mc.field_71439_g != null) {
            // While these two fields differ the whole tick is skipped and the button states stay
            // stale. A release in that time is only seen on the first tick after they match.
            if (mc.field_71439_g.field_71070_bA != mc.field_71439_g.field_71069_bz) return;
            ItemStack holding = mc.field_71439_g.func_184614_ca();
            // Press edges send nothing here because the start events report presses. A key that is
            // up while its clicked flag is set sends the false packet, whatever is held and however
            // short the click.
            ICGPlayerCapability cap = mc.field_71439_g.getCapability(CounterGuns.CG_PLAYER_CAP, null);
            leftMouseDown = mc.field_71474_y.field_74312_F.func_151470_d();
            if (!leftMouseDown && cap.isLeftClicked()) {
                CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.LEFT, false));
                if (holding != ItemStack.field_190927_a && holding.func_77973_b() instanceof IItemLeftClick) {
                    ((IItemLeftClick) holding.func_77973_b()).leftClickStop(holding, mc.field_71439_g, mc.field_71441_e);
                }
                cap.setLeftClicked(false);
            }
            rightMouseDown = mc.field_71474_y.field_74313_G.func_151470_d();
            if (!rightMouseDown && cap.isRightClicked()) {
                cap.setRightClicked(false);
                if (holding != ItemStack.field_190927_a && holding.func_77973_b() instanceof IItemRightClick) {
                    ((IItemRightClick) holding.func_77973_b()).rightClickStop(holding, mc.field_71439_g, mc.field_71441_e);
                }
                CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.RIGHT, false));
            }
            // While the button stays down, onLeftClicked runs once per client tick.
            if (leftMouseDown && holding != ItemStack.field_190927_a && holding.func_77973_b() instanceof IItemLeftClick) {
                IItemLeftClick leftClickItem = (IItemLeftClick) holding.func_77973_b();
                leftClickItem.onLeftClicked(holding, mc.field_71439_g, mc.field_71441_e);
            }
            if (rightMouseDown && holding != ItemStack.field_190927_a && holding.func_77973_b() instanceof IItemRightClick) {
                IItemRightClick rightClickItem = (IItemRightClick) holding.func_77973_b();
                rightClickItem.onRightClicked(holding, mc.field_71439_g, mc.field_71441_e);
            }
        }
    }

    @SubscribeEvent
    public void leftClickItem(PlayerInteractEvent.LeftClickEmpty event) {
        // Each press path sends the packet and sets the capability flag before calling
        // leftClickStart, so the flag is set before the item reacts.
        if (event.getItemStack().func_77973_b() instanceof IItemLeftClick) {
            CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.LEFT, true));
            ICGPlayerCapability cap = event.getEntityPlayer().getCapability(CounterGuns.CG_PLAYER_CAP, null);
            cap.setLeftClicked(true);
            ((IItemLeftClick) event.getItemStack().func_77973_b()).leftClickStart(event.getItemStack(), mc.field_71439_g, mc.field_71441_e);
        }
    }

    @SubscribeEvent
    public void leftClickEntity(AttackEntityEvent event) {
        // Only attacks made by the client's player count, and the held stack is read from that
        // player rather than from mc.
        if (event.getEntity() instanceof EntityPlayer && event.getEntity().field_70170_p.field_72995_K) {
            EntityPlayer player = (EntityPlayer) event.getEntity();
            ItemStack held = player.func_184614_ca();
            if (held.func_77973_b() instanceof IItemLeftClick) {
                ICGPlayerCapability cap = event.getEntityPlayer().getCapability(CounterGuns.CG_PLAYER_CAP, null);
                cap.setLeftClicked(true);
                CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.LEFT, true));
                ((IItemLeftClick) held.func_77973_b()).leftClickStart(held, mc.field_71439_g, mc.field_71441_e);
            }
        }
    }

    @SubscribeEvent
    public void blockBreak(BlockEvent.BreakEvent event) {
        EntityPlayer player = event.getPlayer();
        // A block break by the client's player also counts as a left-click start for such items.
        if (player.field_70170_p.field_72995_K && player.func_184614_ca().func_77973_b() instanceof IItemLeftClick) {
            CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.LEFT, true));
            ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
            cap.setLeftClicked(true);
            ((IItemLeftClick) player.func_184614_ca().func_77973_b()).leftClickStart(player.func_184614_ca(), mc.field_71439_g, mc.field_71441_e);
        }
    }

    @SubscribeEvent
    public void playerHitBlock(PlayerEvent.BreakSpeed event) {
        // This event can fire many times during one dig, sending a press packet each time.
        // ItemGrenade ignores repeated starts once its pin is pulled. The server's players are left
        // to the server.
        if (event.getEntity() instanceof EntityPlayer && event.getEntity().field_70170_p.field_72995_K) {
            EntityPlayer player = event.getEntityPlayer();
            if (player.func_184614_ca().func_77973_b() instanceof IItemLeftClick) {
                CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.LEFT, true));
                ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
                cap.setLeftClicked(true);
                ((IItemLeftClick) player.func_184614_ca().func_77973_b()).leftClickStart(player.func_184614_ca(), mc.field_71439_g, mc.field_71441_e);
            }
        }
    }

    @SubscribeEvent
    public void playerRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Unlike the left-click paths, a right click sets the capability flag before sending the
        // packet. Either way both happen before rightClickStart.
        if (event.getItemStack().func_77973_b() instanceof IItemRightClick) {
            ICGPlayerCapability cap = event.getEntityPlayer().getCapability(CounterGuns.CG_PLAYER_CAP, null);
            cap.setRightClicked(true);
            CounterGuns.network.sendToServer(new ClickMessageToServer(ClickMessageToServer.EnumClick.RIGHT, true));
            ((IItemRightClick) event.getItemStack().func_77973_b()).rightClickStart(event.getItemStack(), mc.field_71439_g, mc.field_71441_e);
        }
    }
}
