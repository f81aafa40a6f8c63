/*
 * Client request to craft one gun or grenade. An EnumRegistry value chooses which registry to look
 * in, and an item stack names the item. The server looks up the ingredient list for that item in
 * the config's crafting maps. It first checks that every non-null ingredient can be found in the
 * player's inventory, and only if all are present does it take each one out and give the player
 * one new stack of the item. The gun and grenade branches follow the same check-then-consume
 * order, using different registries and maps.
 */
package de.ixralia.counter_guns.network;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.grenade.ItemGrenade;
import de.ixralia.counter_guns.registry.EnumRegistry;
import de.ixralia.counter_guns.registry.GrenadeRegistry;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.util.Inventories;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CraftingMessageToServer implements IMessage {

    ItemStack stack;

    EnumRegistry registry;

    public CraftingMessageToServer(EnumRegistry registry, ItemStack stack) {
        this.registry = registry;
        this.stack = stack;
    }

    public CraftingMessageToServer() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int index = buf.readInt();
        EnumRegistry[] values = EnumRegistry.values();
        // An ordinal outside the enum gives a null registry, which the handler rejects before
        // doing anything.
        registry = index >= 0 && index < values.length ? values[index] : null;
        stack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The registry must be non-null before sending, since its ordinal is written.
        buf.writeInt(registry.ordinal());
        ByteBufUtils.writeItemStack(buf, stack);
    }

    public static class Handler implements IMessageHandler<CraftingMessageToServer, IMessage> {

        @Override
        public IMessage onMessage(CraftingMessageToServer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer world = (WorldServer) player.field_70170_p;
            world.func_152344_a(() -> {
                // Drops messages whose registry or stack could not be decoded.
                if (message.registry == null || message.stack == null) return;
                // Starts true, so a recipe whose entries are all null passes the check and the
                // item is handed out with nothing taken.
                boolean hasAll = true;
                switch (message.registry) {
                    case GUN_REGISTRY:
                        // Only the item type of the client's stack is used to choose the recipe;
                        // its size and NBT play no part.
                        if (!(message.stack.func_77973_b() instanceof ItemGun)) break;
                        GunRegistry.GunRegistryEntry gunEntry = GunRegistry.INSTANCE.getEntryForGun((ItemGun) message.stack.func_77973_b());
                        // A gun missing from the gun registry ends the case with nothing crafted.
                        if (gunEntry == null) break;
                        for (ItemStack stack : CounterGuns.config.gunCraftingMap.get(gunEntry.gun).getCrafting()) {
                            if (stack != null) {
                                if (Inventories.findEqualItemStack(player.field_71071_by, stack, true) == null) {
                                    hasAll = false;
                                    // This break leaves only the ingredient loop, not the switch;
                                    // the false flag is what stops consumption below.
                                    break;
                                }
                            }
                        }
                        if (hasAll) {
                            // Consumption runs in a second pass so nothing is removed unless the
                            // first pass found every ingredient.
                            for (ItemStack stack : CounterGuns.config.gunCraftingMap.get(gunEntry.gun).getCrafting()) {
                                if (stack != null) {
                                    // Searches again for each ingredient and removes the recipe's
                                    // amount from the slot that getSlotFor reports for the stack
                                    // found.
                                    ItemStack invStack = Inventories.findEqualItemStack(player.field_71071_by, stack, true);
                                    if (invStack != null) {
                                        player.field_71071_by.func_70298_a(Inventories.getSlotFor(player.field_71071_by, invStack), stack.func_190916_E());
                                    }
                                }
                            }
                            // Hands over one new stack of the gun item through forceGiveItemStack.
                            Inventories.forceGiveItemStack(player, new ItemStack(gunEntry.gun));
                        }
                        break;
                    case GRENADE_REGISTRY:
                        // Same two-pass check and consume as the gun case, but using the grenade
                        // registry and the grenade crafting map.
                        if (!(message.stack.func_77973_b() instanceof ItemGrenade)) break;
                        GrenadeRegistry.GrenadeRegistryEntry grenadeEntry = GrenadeRegistry.INSTANCE.getEntryForGrenade((ItemGrenade) message.stack.func_77973_b());
                        // A grenade missing from the grenade registry ends the case with nothing
                        // crafted.
                        if (grenadeEntry == null) break;
                        for (ItemStack stack : CounterGuns.config.grenadeCraftingMap.get(grenadeEntry.grenade).getCrafting()) {
                            if (stack != null) {
                                if (Inventories.findEqualItemStack(player.field_71071_by, stack, true) == null) {
                                    hasAll = false;
                                    break;
                                }
                            }
                        }
                        if (hasAll) {
                            for (ItemStack stack : CounterGuns.config.grenadeCraftingMap.get(grenadeEntry.grenade).getCrafting()) {
                                if (stack != null) {
                                    ItemStack invStack = Inventories.findEqualItemStack(player.field_71071_by, stack, true);
                                    if (invStack != null) {
                                        player.field_71071_by.func_70298_a(Inventories.getSlotFor(player.field_71071_by, invStack), stack.func_190916_E());
                                    }
                                }
                            }
                            // Hands over one new stack of the grenade item through
                            // forceGiveItemStack.
                            Inventories.forceGiveItemStack(player, new ItemStack(grenadeEntry.grenade));
                        }
                        break;
                }
            });
            return null;
        }
    }
}
