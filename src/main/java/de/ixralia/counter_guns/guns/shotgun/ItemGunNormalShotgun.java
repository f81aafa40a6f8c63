/*
 * Shotgun whose pellet spread is rolled in advance and kept in the item's NBT, where both
 * clientPrepareShot and shoot read it. The client traces every pellet and sends what it hit. On
 * the server, shoot traces each pellet again, accepts the client's entity when a trace confirms
 * it, and passes hits on to onShootHit before it rolls a new pattern. Reloading adds one shell per
 * call, spaced by reloadWaitTicks, and can repeat while the gun is held through the autoReload
 * flag.
 */
package de.ixralia.counter_guns.guns.shotgun;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.entity.PositionInformation;
import de.ixralia.counter_guns.guns.EnumGun;
import de.ixralia.counter_guns.guns.EnumGunSound;
import de.ixralia.counter_guns.guns.ItemBasicGun;
import de.ixralia.counter_guns.guns.ShootInformation;
import de.ixralia.counter_guns.guns.ammo.AmmoType;
import de.ixralia.counter_guns.item.inter.IItemHeld;
import de.ixralia.counter_guns.network.EntityPosition;
import de.ixralia.counter_guns.network.PlayGunSoundMessageToClient;
import de.ixralia.counter_guns.network.ShootingMessageToServer;
import de.ixralia.counter_guns.sound.SoundEventInformation;
import de.ixralia.counter_guns.util.EnumMovement;
import de.ixralia.counter_guns.util.Inventories;
import de.ixralia.counter_guns.util.NBTTagHelper;
import de.ixralia.counter_guns.util.RayTraceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class ItemGunNormalShotgun extends ItemBasicGun implements IItemHeld {

    /**
     * NBT key for the world time at which the last shell was loaded, used to space out reloads.
     */
    protected static final String tickAtLastReload = "tickAtLastReload";
    /**
     * NBT flag that makes onHeld keep calling reload; it is cleared when loading stops or the gun
     * leaves the held slot.
     */
    protected static final String autoReload = "autoReload";
    /**
     * NBT key for the float array of pellet offsets, with two entries per pellet.
     */
    protected static final String nextSprayPattern = "nextSprayPattern";
    protected final int reloadWaitTicks;
    protected final int maxBullets;
    /**
     * Pellets fired per trigger pull; this sets the size of the spray pattern and of the client's
     * hit list.
     */
    protected final int bulletsPerShot;

    public ItemGunNormalShotgun(String name, int maxBullets, int bulletsPerShot, int reloadWaitTicks, long recoilSeed) {
        super(name, recoilSeed);
        this.reloadWaitTicks = reloadWaitTicks;
        this.maxBullets = maxBullets;
        this.bulletsPerShot = bulletsPerShot;
    }

    @Override
    public void shoot(ItemStack stack, EntityPlayer player, World world, float partialTicks, PlayerLookInformation playerLook, ShootInformation shotInfo) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
        cap.setLastShootTick(world.func_82737_E());
        if (!world.field_72995_K) {
            // The server expects the shotgun form of shot information that clientPrepareShot
            // builds.
            ShootInfoShotgun info = (ShootInfoShotgun) shotInfo;
            if (!player.field_71075_bZ.field_75098_d) {
                // One bullet is used per trigger pull, not per pellet, and none in creative mode.
                decrRemainingBullets(stack, player, world, 1);
            }

            // The angles come from the pattern as it stands; it is only rolled again after all
            // pellets have been handled below.
            List<PlayerLookInformation> angles = getNextSprayAngles(stack, player, world, playerLook);

            // Taking the smaller count means a hit list longer than the pattern adds no pellets,
            // and a shorter one leaves the extra pellets unfired.
            int shots = Math.min(info.sInfos.length, angles.size());
            for (int i = 0; i < shots; i++) {
                ShootInfoShotgun.ShotgunInfo sInfo = info.sInfos[i];
                PlayerLookInformation actualLookInfo = angles.get(i);

                RayTraceUtils.ShotResult shot = RayTraceUtils.calcRayTraceForEntity(player, actualLookInfo, getMaxShootRange(), partialTicks);
                RayTraceResult ray = shot.result;
                // A client-reported entity is accepted if the server's first trace hits that
                // entity. Otherwise a second trace runs with the client's recorded entity
                // position, and the first trace's result stands only if that one also misses it.
                if (ray != null && sInfo.hitEntity()) {
                    Entity clientHitEntity = world.func_73045_a(sInfo.getHitByClient().id);
                    if (ray.field_72313_a == RayTraceResult.Type.ENTITY && ray.field_72308_g == clientHitEntity) {
                        // The magazine argument is a shell stack sized to the bullets left after
                        // this shot's decrement.
                        onShootHit(stack, player, world, ray, new ItemStack(CounterGuns.shell, getRemainingBullets(stack, player, world)), partialTicks, playerLook, shot.headshot);
                    } else {
                        RayTraceUtils.ShotResult secondShot = RayTraceUtils.calcRayTraceForEntity(player, actualLookInfo, getMaxShootRange(), partialTicks, sInfo.getHitByClient());
                        if (secondShot.result.field_72308_g == clientHitEntity) {
                            onShootHit(stack, player, world, secondShot.result, new ItemStack(CounterGuns.shell, getRemainingBullets(stack, player, world)), partialTicks, playerLook, secondShot.headshot);
                        } else {
                            onShootHit(stack, player, world, ray, new ItemStack(CounterGuns.shell, getRemainingBullets(stack, player, world)), partialTicks, playerLook, shot.headshot);
                        }
                    }
                } else if (ray != null) {
                    // Without a client entity report the server trace is used as it is; a null
                    // trace means the pellet hit nothing and is dropped.
                    onShootHit(stack, player, world, ray, new ItemStack(CounterGuns.shell, getRemainingBullets(stack, player, world)), partialTicks, playerLook, shot.headshot);
                }
            }
            // A new pattern after the pellets gives each trigger pull a different spread.
            generateNextSprayPattern(player, world, stack);
            // The shot sound goes to clients within 1000 blocks in the shooter's dimension.
            CounterGuns.network.sendToAllAround(new PlayGunSoundMessageToClient(this, player.field_70165_t, player.field_70163_u, player.field_70161_v, PlayGunSoundMessageToClient.SoundType.SHOT), new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, 1000));
        } else {
            // On the client only recoil and the zoom exit happen; damage is decided on the server.
            applyRecoil(stack, player, world);
            if (ClientProxy.getCurrentZoom().scope != EnumZoomScope.NONE && exitZoomAfterShootAndRejoin(stack, player, world)) {
                ClientProxy.handleShootWhileZoom();
            }
        }
    }

    /**
     * Turns the stored pattern into one look per pellet: entry 2i offsets pitch and entry 2i+1
     * offsets yaw, each multiplied by the movement inaccuracy. With entries 0.5 and -0.25 and an
     * inaccuracy of 4, the pellet aims 2 degrees off in pitch and -1 degree in yaw. The stored
     * array must hold at least twice bulletsPerShot entries.
     */
    protected List<PlayerLookInformation> getNextSprayAngles(ItemStack stack, EntityPlayer player, World world, PlayerLookInformation playerLook) {
        List<PlayerLookInformation> list = new ArrayList<>(getBulletsPerShot());
        NBTTagHelper nbt = new NBTTagHelper(stack);
        EnumMovement currentMovement = getCurrentMovement(player);
        float[] nextSpray = nbt.getFloatArray(nextSprayPattern);
        for (int i = 0; i < getBulletsPerShot(); i++) {
            float dX = nextSpray[i * 2] * getInaccuracyForMovement(stack, player, world, currentMovement);
            float dY = nextSpray[i * 2 + 1] * getInaccuracyForMovement(stack, player, world, currentMovement);
            list.add(new PlayerLookInformation(playerLook.rotationPitch + dX, playerLook.rotationYawHead + dY, playerLook.prevRotationPitch + dX, playerLook.prevRotationYawHead + dY));
        }
        return list;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entity, itemSlot, isSelected);
        // The pattern is created only on the server and only when a player holds the gun.
        if (!worldIn.field_72995_K) {
            NBTTagHelper nbt = new NBTTagHelper(stack);
            if (nbt.getIntArray(nextSprayPattern).length == 0 && entity instanceof EntityPlayer) {
                generateNextSprayPattern((EntityPlayer) entity, worldIn, stack);
            }
        }
    }

    @Override
    public ItemStack getMagazineStackForGui(ItemStack stack, EntityPlayer player, World world) {
        // The GUI shows the loaded rounds as a buckshot stack of that size.
        return new ItemStack(CounterGuns.buckshot, getRemainingBullets(stack, player, world));
    }

    @Override
    public boolean onlyShootOnFirstClick() {
        return true;
    }

    @Override
    public boolean hasDamageDropOff(EntityPlayer player, World world, ItemStack stack) {
        // With drop-off on, default ammunition lowers damage linearly with distance.
        return true;
    }

    @Override
    public void reload(ItemStack gun, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(gun);
        // Runs on the server only and loads at most one shell per reloadWaitTicks: with a 10-tick
        // wait and the last load at tick 100, a call at tick 105 does nothing and a call at tick
        // 110 loads a shell.
        if (!world.field_72995_K && world.func_82737_E() - nbt.getLong(tickAtLastReload) >= reloadWaitTicks) {
            // A shell is loaded only when the inventory holds buckshot and the gun is below
            // maxBullets.
            if (Inventories.getAmtOfItemsInInv(player.field_71071_by, CounterGuns.buckshot) > 0 && getRemainingBullets(gun, player, world) < maxBullets) {
                nbt.setLong(tickAtLastReload, world.func_82737_E());

                // A negative decrement adds one bullet.
                decrRemainingBullets(gun, player, world, -1);

                Inventories.consumeItem(player.field_71071_by, CounterGuns.buckshot);

                // The reload sound goes to clients within 20 blocks and also plays through the
                // world at four times its volume.
                CounterGuns.network.sendToAllAround(new PlayGunSoundMessageToClient(this, player.field_70165_t, player.field_70163_u, player.field_70161_v, PlayGunSoundMessageToClient.SoundType.RELOAD), new NetworkRegistry.TargetPoint(player.field_71093_bK, player.field_70165_t, player.field_70163_u, player.field_70161_v, 20));
                SoundEventInformation event = getSound(world, EnumGunSound.RELOAD);
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, event.event, SoundCategory.PLAYERS, event.volume * 4f, event.pitch);
            } else {
                // With no buckshot left or a full gun, auto reload switches off so that onHeld
                // stops trying.
                nbt.setBoolean(autoReload, false);
            }
        }
    }

    public int getMaxBullets() {
        return maxBullets;
    }

    public int getBulletsPerShot() {
        return bulletsPerShot;
    }

    /**
     * Fills 2 × bulletsPerShot floats, each in [-1, 1), from a new Random and stores them on the
     * stack under nextSprayPattern.
     */
    public void generateNextSprayPattern(EntityPlayer player, World world, ItemStack stack) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        float[] nextSpray = new float[getBulletsPerShot() * 2];
        Random rng = new Random();
        for (int i = 0; i < getBulletsPerShot(); i++) {
            nextSpray[i * 2] = (rng.nextFloat() - 0.5f) * 2;
            nextSpray[i * 2 + 1] = (rng.nextFloat() - 0.5f) * 2;
        }
        nbt.setFloatArray(nextSprayPattern, nextSpray);
    }

    /**
     * Inaccuracy is looked up on every call, so getNextSprayAngles works it out twice per pellet.
     */
    protected float getInaccuracyForMovement(ItemStack stack, EntityPlayer player, World world, EnumMovement currentMovement) {
        float inaccuracy = getInaccuracy(stack, player, world, currentMovement);
        // While the player is off the ground, JUMPING inaccuracy is added on top of the current
        // movement's value.
        if (!player.field_70122_E) {
            inaccuracy += getInaccuracy(stack, player, world, EnumMovement.JUMPING);
        }
        return inaccuracy;
    }

    @Override
    public void clientPrepareShot(ItemStack stack, EntityPlayer player, World world) {
        // The client builds the pellet angles from the same stored pattern and its current look,
        // then traces each pellet against blocks and entities.
        List<PlayerLookInformation> nextSprayAngles = getNextSprayAngles(stack, player, world, new PlayerLookInformation(player));
        ShootInfoShotgun.ShotgunInfo[] infos = new ShootInfoShotgun.ShotgunInfo[nextSprayAngles.size()];
        for (int i = 0; i < nextSprayAngles.size(); i++) {
            PlayerLookInformation lookInfo = nextSprayAngles.get(i);
            RayTraceResult result = RayTraceUtils.calcRayTrace(world, new PositionInformation(player), lookInfo, getMaxShootRange(), ClientProxy.getPartialTicks(), player, null).result;
            // A pellet counts as an entity hit when its trace ends on an entity, and that entity's
            // position is then recorded for the server's second trace.
            infos[i] = new ShootInfoShotgun.ShotgunInfo(result != null && result.field_72308_g != null, result != null && result.field_72308_g != null ? new EntityPosition(result.field_72308_g) : null);
        }
        // The current and previous pitch and head yaw are sent along with the per-pellet hit list.
        CounterGuns.network.sendToServer(new ShootingMessageToServer(ClientProxy.getPartialTicks(), player.field_70125_A, player.field_70759_as, player.field_70127_C, player.field_70758_at, new ShootInfoShotgun(infos)));
    }

    @Override
    public void heldSlotActivated(ItemStack stack, EntityPlayer player, World world) {

    }

    @Override
    public AmmoType getAmmoType(EntityPlayer player, World world, ItemStack stack, ItemStack mag) {
        // Every shot uses default ammunition, whatever magazine is given.
        return CounterGuns.defaultAmmo;
    }

    @Override
    public void heldSlotDeactivated(ItemStack stack, EntityPlayer player, World world) {
        // Leaving the held slot stops any running auto reload.
        NBTTagHelper nbt = new NBTTagHelper(stack);
        nbt.setBoolean(autoReload, false);
    }

    @Override
    public void onHeld(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        // Each held update tries reload again while the flag is set; the wait inside reload keeps
        // loading to one shell per interval.
        if (nbt.getBoolean(autoReload)) {
            reload(stack, player, world);
        }
    }

    /**
     * Starts shell-by-shell loading, which goes on until the gun is full, the buckshot runs out or
     * the gun leaves the held slot.
     */
    public void activateAutoReload(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        nbt.setBoolean(autoReload, true);
    }

    @Override
    public EnumGun getGunType() {
        return EnumGun.SHOTGUN_NORMAL;
    }
}
