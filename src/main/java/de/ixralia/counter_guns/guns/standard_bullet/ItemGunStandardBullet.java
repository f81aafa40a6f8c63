/*
 * Keeps a magazine inside a bullet gun's stack data and handles shooting and reloading around it.
 * loadMagazine stores a full copy of the magazine stack's tag under loaded_magazine and copies its
 * bullet count into remaining_bullets. getCurrentLoadedMagazine rebuilds a new stack from that tag
 * and writes the gun's count back into it. clientPrepareShot traces the shot and sends the hit it
 * found as a ShootInfoStandardBullet. shoot, when field_72995_K is false, traces again and decides
 * which hit to pass to onShootHit. reload picks a magazine of matching caliber, loads it and hands
 * the previous one back to the player.
 */
package de.ixralia.counter_guns.guns.standard_bullet;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;
import de.ixralia.counter_guns.guns.ItemBasicGun;
import de.ixralia.counter_guns.guns.ShootInformation;
import de.ixralia.counter_guns.guns.ammo.AmmoType;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.network.EntityPosition;
import de.ixralia.counter_guns.network.PlayGunSoundMessageToClient;
import de.ixralia.counter_guns.network.ShootingMessageToServer;
import de.ixralia.counter_guns.util.Inventories;
import de.ixralia.counter_guns.util.NBTTagHelper;
import de.ixralia.counter_guns.util.RayTraceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class ItemGunStandardBullet extends ItemBasicGun {

    /**
     * Caliber a magazine's getCaliber must return for reload to pick it; it is compared with == on
     * floats, so the values must match exactly.
     */
    private final float matchingCaliber;

    protected static final String loaded_magazine = "loaded_magazine";
    protected static final String hasMagazineLoaded = "has_loaded_magazine";

    public ItemGunStandardBullet(String name, float matchingCaliber, long recoilSeed) {
        super(name, recoilSeed);
        this.matchingCaliber = matchingCaliber;
    }

    /**
     * The bullet count is taken from the magazine at load time; after that only remaining_bullets
     * changes, not the stored magazine tag.
     */
    public void loadMagazine(ItemStack gun, ItemStack magazine, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(gun);
        ItemMagazine mag = (ItemMagazine) magazine.func_77973_b();
        NBTTagCompound magazineNBT = new NBTTagCompound();
        magazine.func_77955_b(magazineNBT);
        nbt.setTag(loaded_magazine, magazineNBT);
        nbt.setInteger(remaining_bullets, mag.getRemainingBullets(magazine, player, world));
        nbt.setBoolean(hasMagazineLoaded, true);
    }

    /**
     * Only the count and the flag are cleared; the loaded_magazine tag stays in the gun, but
     * getCurrentLoadedMagazine ignores it while the flag is false.
     */
    public void unloadMagazine(ItemStack gun, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(gun);
        nbt.setInteger(remaining_bullets, 0);
        nbt.setBoolean(hasMagazineLoaded, false);
    }

    /**
     * Returns null unless the flag is set and the tag is present and func_82582_d is false. Each
     * call builds a new stack, so edits to the returned stack do not reach the gun. The bullet
     * count comes from the gun: if remaining_bullets holds 28, the returned magazine is set to 28,
     * whatever count its saved tag had.
     */
    public ItemStack getCurrentLoadedMagazine(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (nbt.getBoolean(hasMagazineLoaded) && nbt.getTag(loaded_magazine) != null && !nbt.getTag(loaded_magazine).func_82582_d()) {
            ItemStack magStack = new ItemStack((NBTTagCompound) nbt.getTag(loaded_magazine));
            ItemMagazine mag = (ItemMagazine) magStack.func_77973_b();
            mag.setRemainingBullets(magStack, player, world, nbt.getInteger(remaining_bullets));
            return magStack;
        } else return null;
    }

    @Override
    public void shoot(ItemStack stack, EntityPlayer player, World world, float partialTicks, PlayerLookInformation playerLook, ShootInformation shotInfo) {
        // The last-shot tick is recorded in both branches, before either of them runs.
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
        cap.setLastShootTick(world.func_82737_E());

        if (!world.field_72995_K) {
            // Inaccuracy is applied to the look received here too. generateNextInaccuracyPattern
            // runs only at the end, so this shot uses the current pattern.
            playerLook = modifyPlayerLookByInaccuracy(stack, player, world, playerLook);

            // The cast assumes shotInfo is a ShootInfoStandardBullet.
            ShootInfoStandardBullet info = (ShootInfoStandardBullet) shotInfo;
            if (!player.field_71075_bZ.field_75098_d) {
                decrRemainingBullets(stack, player, world, 1);
            }

            RayTraceUtils.ShotResult result = RayTraceUtils.calcRayTraceForEntity(player, playerLook, getMaxShootRange(), partialTicks);
            RayTraceResult ray = result.result;
            // When the client reported a hit, the entity is looked up by the id it sent. If the
            // server's own trace reached that same entity, that trace is used directly.
            if (ray != null && info.clientHit) {
                Entity clientHitEntity = world.func_73045_a(info.entityHitByClient.id);
                if (ray.field_72313_a == RayTraceResult.Type.ENTITY && ray.field_72308_g == clientHitEntity) {
                    onShootHit(stack, player, world, ray, getCurrentLoadedMagazine(stack, player, world), partialTicks, playerLook, result.headshot);
                } else {
                    // Retrace against the entity the client reported as hit
                    RayTraceUtils.ShotResult secondResult = RayTraceUtils.calcRayTraceForEntity(player, playerLook, getMaxShootRange(), partialTicks, info.entityHitByClient);
                    RayTraceResult secondRay = secondResult.result;
                    // If the retrace aimed at the reported entity still does not reach it, the
                    // server's first trace is used, so the client's report alone never decides the
                    // hit.
                    if (secondRay.field_72308_g == clientHitEntity) {
                        onShootHit(stack, player, world, secondRay, getCurrentLoadedMagazine(stack, player, world), partialTicks, playerLook, secondResult.headshot);
                    } else {
                        onShootHit(stack, player, world, ray, getCurrentLoadedMagazine(stack, player, world), partialTicks, playerLook, result.headshot);
                    }
                }
            } else if (ray != null) {
                onShootHit(stack, player, world, ray, getCurrentLoadedMagazine(stack, player, world), partialTicks, playerLook, result.headshot);
            }

            // The shot sound is sent around the shooter's position, with getMaxShootRange as the
            // radius.
            CounterGuns.network.sendToAllAround(new PlayGunSoundMessageToClient(this, player.field_70165_t, player.field_70163_u, player.field_70161_v, PlayGunSoundMessageToClient.SoundType.SHOT),
                    new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, getMaxShootRange()));
            generateNextInaccuracyPattern(stack, player, world);
        } else {
            // In this branch only recoil and zoom are handled. Zoom is left only when a scope is
            // active and exitZoomAfterShootAndRejoin returns true.
            applyRecoil(stack, player, world);

            if (ClientProxy.getCurrentZoom().scope != EnumZoomScope.NONE && exitZoomAfterShootAndRejoin(stack, player, world)) {
                ClientProxy.handleShootWhileZoom();
            }
        }
    }

    @Override
    public void clientPrepareShot(ItemStack stack, EntityPlayer player, World world) {
        // The same inaccuracy is applied before tracing, so the reported hit is based on the
        // spread look rather than the raw aim.
        PlayerLookInformation playerLook = modifyPlayerLookByInaccuracy(stack, player, world, new PlayerLookInformation(player));
        RayTraceResult result = RayTraceUtils.calcRayTrace(world, new PositionInformation(player), playerLook, getMaxShootRange(), ClientProxy.getPartialTicks(), player, null).result;

        //Send packet to server informing about what happened on the client
        ShootInfoStandardBullet info = new ShootInfoStandardBullet(result != null && result.field_72308_g != null ? new EntityPosition(result.field_72308_g) : null, result != null && result.field_72308_g != null);
        // The hit info holds an entity position only when the trace hit an entity, and clientHit
        // is true in exactly that case, as writeToBuf requires.
        CounterGuns.network.sendToServer(new ShootingMessageToServer(ClientProxy.getPartialTicks(), player.field_70125_A,
                player.field_70759_as, player.field_70127_C, player.field_70758_at, info));
    }

    @Override
    public void reload(ItemStack gun, EntityPlayer player, World world) {
        ItemStack stackToReload = null;
        // The first pass checks hotbar slots in the order getHotBarSlotsInOrder returns them. The
        // first matching magazine with bullets left wins, however full the others are.
        for (Inventories.InventoryInformation info : Inventories.getHotBarSlotsInOrder(player.field_71071_by)) {
            if (info.stack != null && info.stack.func_77973_b() instanceof ItemMagazine) {
                ItemMagazine mag = (ItemMagazine) info.stack.func_77973_b();
                if (mag.getCaliber() == matchingCaliber()) {
                    if (mag.getRemainingBullets(info.stack, player, world) > 0) {
                        // One magazine is split off as a copy and the slot shrinks by one. For
                        // example, a slot of 3 becomes 2 and stackToReload holds 1.
                        stackToReload = info.stack.func_77946_l();
                        if (stackToReload.func_190916_E() > 0) {
                            stackToReload.func_190920_e(1);
                            info.stack.func_190920_e(info.stack.func_190916_E() - 1);
                        }
                        break;
                    }
                }
            }
        }

        // The whole inventory is searched only when the hotbar gave nothing. Here the found stack
        // itself is taken, not a one-item copy.
        if (stackToReload == null) {
            List<Inventories.InventoryInformation> stacks = Inventories.getSlotsWithItemClass(player.field_71071_by, ItemMagazine.class);
            List<ItemStack> matchingCalibers = new ArrayList<>();
            for (Inventories.InventoryInformation info : stacks) {
                ItemMagazine item = (ItemMagazine) info.stack.func_77973_b();
                if (item.getCaliber() == matchingCaliber()) {
                    matchingCalibers.add(info.stack);
                }
            }

            if (!matchingCalibers.isEmpty()) {
                // Fullest magazine first
                matchingCalibers.sort((o1, o2) -> {
                    ItemMagazine mag1 = (ItemMagazine) o1.func_77973_b();
                    ItemMagazine mag2 = (ItemMagazine) o2.func_77973_b();
                    // Negating the comparison sorts from fullest to emptiest; for example, counts
                    // 5, 30, 12 become 30, 12, 5.
                    return -Integer.compare(mag1.getRemainingBullets(o1, player, world), mag2.getRemainingBullets(o2, player, world));
                });

                // Empty magazines are skipped, so stackToReload stays null when every matching
                // magazine is empty.
                Iterator<ItemStack> iter = matchingCalibers.stream().filter(itemStack -> {
                    ItemMagazine mag = (ItemMagazine) itemStack.func_77973_b();
                    return mag.getRemainingBullets(itemStack, player, world) > 0;
                }).iterator();

                if (iter.hasNext()) {
                    stackToReload = iter.next();
                }
            }
        }

        boolean loadedNewMagazine = false;
        // The old magazine must be read before loadMagazine overwrites the gun's tag; otherwise
        // the new magazine would be handed back.
        ItemStack currentLoaded = getCurrentLoadedMagazine(gun, player, world);

        // The reload sound uses a fixed radius of 20, unlike the shot sound.
        if (stackToReload != null) {
            player.field_71071_by.func_184437_d(stackToReload);
            loadMagazine(gun, stackToReload, player, world);
            loadedNewMagazine = true;

            CounterGuns.network.sendToAllAround(new PlayGunSoundMessageToClient(this, player.field_70165_t, player.field_70163_u, player.field_70161_v, PlayGunSoundMessageToClient.SoundType.RELOAD),
                    new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, 20));
        }

        if (currentLoaded != null) {
            // The previous magazine carries the gun's remaining count. If func_70441_a returns
            // false, it is dropped as an EntityItem at the player's position.
            boolean added = player.field_71071_by.func_70441_a(currentLoaded);

            if (!added) {
                EntityItem item = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, currentLoaded);
                world.func_72838_d(item);
            }

            // The gun is emptied only when there was an old magazine and no replacement; otherwise
            // loadMagazine has already set the new state.
            if (!loadedNewMagazine) {
                unloadMagazine(gun, player, world);
            }
        }
    }

    public float matchingCaliber() {
        return matchingCaliber;
    }

    @Override
    public AmmoType getAmmoType(EntityPlayer player, World world, ItemStack stack, ItemStack mag) {
        ItemMagazine magItem = (ItemMagazine) mag.func_77973_b();
        return magItem.getAmmoType(player, world, stack);
    }

    @Override
    public boolean hasDamageDropOff(EntityPlayer player, World world, ItemStack stack) {
        // Standard bullets report no damage drop-off for any player, world or stack.
        return false;
    }

    @Override
    public ItemStack getMagazineStackForGui(ItemStack stack, EntityPlayer player, World world) {
        return getCurrentLoadedMagazine(stack, player, world);
    }
}
