/*
 * Forge event handler that joins the mod's capabilities to gameplay. Every entity gets an entity
 * capability and players also get a player capability; the tick and death handlers read these.
 * Each player tick, in the END phase, drives left-click and held-item callbacks from state kept in
 * the player capability. Each server world tick counts down bomb timers on exploding entities. Gun
 * hits clear hurt-resistance, and gun kills between players are broadcast as kill messages.
 */
package de.ixralia.counter_guns.event;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.entity.CGEntityCapabilityProvider;
import de.ixralia.counter_guns.capability.entity.ICGEntityCapability;
import de.ixralia.counter_guns.capability.player.CGPlayerCapabilityProvider;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.container.AbstractContainer;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.inventory.AbstractInventory;
import de.ixralia.counter_guns.item.inter.IItemHeld;
import de.ixralia.counter_guns.item.inter.IItemLeftClick;
import de.ixralia.counter_guns.network.ServerConfigMessageToClient;
import de.ixralia.counter_guns.network.ShowPlayerDeathMessageToClient;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class CGEventHandler {

    @SubscribeEvent
    public void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Every entity gets the entity capability, so the world tick can query bomb state on any
        // loaded entity. Only players get the player capability, which playerTick and livingDeath
        // use without a null check.
        event.addCapability(new ResourceLocation("counter_guns", "CounterGunsEntityCapability"), new CGEntityCapabilityProvider());
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("counter_guns", "CounterGunsPlayerCapability"), new CGPlayerCapabilityProvider());
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        // cap is dereferenced in the END branch with no null check, so this depends on
        // attachCapabilities having added the player capability.
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
        // Runs only in the START phase and only on the server. Only open containers
        // whose inventory is an AbstractInventory are updated once per tick.
        if (event.phase == TickEvent.Phase.START && !player.field_70170_p.field_72995_K && player.field_71070_bA instanceof AbstractContainer && ((AbstractContainer) player.field_71070_bA).inventory() instanceof AbstractInventory) {
            ((AbstractInventory) ((AbstractContainer) player.field_71070_bA).inventory()).update();
        }
        // This branch has no side check, so held-item and left-click callbacks fire on both client
        // and server.
        if (event.phase == TickEvent.Phase.END) {
            ItemStack held = player.func_184614_ca();
            // Compares the held stack by reference with the empty stack, not by checking emptiness.
            if (held != ItemStack.field_190927_a && held.func_77973_b() instanceof IItemLeftClick) {
                IItemLeftClick item = (IItemLeftClick) held.func_77973_b();
                // The left-click flag lives in the capability, so onLeftClicked repeats on every
                // tick while it stays set, not once per press.
                if (cap.isLeftClicked()) {
                    item.onLeftClicked(held, player, player.field_70170_p);
                }
            }
            // prevHeld is the stack recorded on an earlier tick. It is compared by reference, so a
            // new ItemStack object in the hand counts as a switch even if it holds the same item.
            ItemStack prevHeld = cap.getHeldItemStack();

            if (held != ItemStack.field_190927_a && held.func_77973_b() instanceof IItemHeld) {

                IItemHeld itemHeld = (IItemHeld) held.func_77973_b();

                // Switching from stack A to stack B calls heldSlotDeactivated(A), records B, then
                // calls heldSlotActivated(B). Later ticks that still hold B call only onHeld(B).
                if (prevHeld != held) {
                    if (prevHeld != null && prevHeld.func_77973_b() instanceof IItemHeld) {
                        IItemHeld item = (IItemHeld) prevHeld.func_77973_b();
                        item.heldSlotDeactivated(prevHeld, player, player.field_70170_p);
                    }
                    cap.setHeldItemStack(held);
                    itemHeld.heldSlotActivated(held, player, player.field_70170_p);
                } else {
                    itemHeld.onHeld(held, player, player.field_70170_p);
                }

            } else if (prevHeld != null) {
                cap.setHeldItemStack(null);
                if (prevHeld.func_77973_b() instanceof IItemHeld) {
                    IItemHeld item = (IItemHeld) prevHeld.func_77973_b();
                    item.heldSlotDeactivated(prevHeld, player, player.field_70170_p);
                }
            }

            // Runs at the end of every tick on both sides, after all held-item handling.
            cap.setLastPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        }
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            // Casting to EntityPlayerMP relies on this branch running only on the server.
            CounterGuns.network.sendTo(new ServerConfigMessageToClient(CounterGuns.config), (EntityPlayerMP) event.player);
        }
    }

    @SubscribeEvent
    public void entityUpdate(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if (!event.world.field_72995_K) {
                List<Entity> loadedEntityList = event.world.field_72996_f;

                // size() is read again on every pass, so the loop follows the live list.
                for (int i = 0; i < loadedEntityList.size(); i++) {
                    Entity entity = loadedEntityList.get(i);

                    ICGEntityCapability cap = entity.getCapability(CounterGuns.CG_ENTITY_CAP, null);

                    // Entities without the entity capability give null and are skipped. Only
                    // entities flagged as exploding have their timer decreased.
                    if (cap != null && cap.isExploding()) {
                        cap.decreaseBombTicks();
                        // Bomb ticks drop by one at the end of each world tick. At zero or below,
                        // the explosion is queued as a scheduled task instead of running inline,
                        // and the entity is defused inside that queued task.
                        if (cap.getBombTicks() <= 0) {
                            WorldServer world = (WorldServer) entity.func_130014_f_();
                            world.func_152344_a(() -> {
                                // Explodes at mid-height: y plus half the entity's height. With a
                                // height of 1.8 that is y + 0.9, at strength 5.
                                event.world.func_72876_a(null, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2F, entity.field_70161_v, 5.0F, true);
                                cap.defuseEntity();
                            });
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void livingHurtEvent(LivingHurtEvent event) {
        // Only damage with an entity source is considered, and the player is taken from the true
        // source, not the direct one.
        if (event.getSource() instanceof EntityDamageSource) {
            EntityDamageSource source = (EntityDamageSource) event.getSource();
            if (source.func_76346_g() instanceof EntityPlayer) {
                EntityPlayer attacker = (EntityPlayer) source.func_76346_g();
                // Gun hits ignore the usual invulnerability frames
                if (attacker.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() instanceof ItemGun) {
                    event.getEntity().field_70172_ad = 0;
                }
            }
        }
    }

    @SubscribeEvent
    public void livingDeath(LivingDeathEvent event) {
        if (event.getSource() instanceof EntityDamageSource) {
            EntityDamageSource source = (EntityDamageSource) event.getSource();
            if (event.getEntity() instanceof EntityPlayer && source.func_76346_g() instanceof EntityPlayer) {
                EntityPlayer playerHit = (EntityPlayer) event.getEntity();
                EntityPlayer playerHurter = (EntityPlayer) source.func_76346_g();
                // A kill message is sent only for a player killed by a player who holds an ItemGun
                // in the main hand.
                if (playerHurter.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() instanceof ItemGun) {
                    ItemGun gun = (ItemGun) playerHurter.func_184586_b(EnumHand.MAIN_HAND).func_77973_b();
                    ICGPlayerCapability cap = playerHit.getCapability(CounterGuns.CG_PLAYER_CAP, null);
                    // All clients receive both display names, the gun and the victim's headshot
                    // flag. The flag is then reset, so the next death does not inherit it.
                    CounterGuns.network.sendToAll(new ShowPlayerDeathMessageToClient(playerHurter.getDisplayNameString(), playerHit.getDisplayNameString(), gun, cap.wasLastShotHeadshot()));
                    cap.setLastShotHeadshot(false);
                }
            }
        }
    }
}
