/*
 * Base for the gun items: per-stack state (bullet count, aim-offset pattern) lives in NBT, and
 * per-player state (last shot tick, recoil number, last position) lives in the CG_PLAYER_CAP
 * capability. Left clicks pass canShoot and reach the abstract clientPrepareShot, either once per
 * press or per onLeftClicked call, as onlyShootOnFirstClick decides; right clicks step through
 * getAvailableScopes. Recoil and aim offsets both build on these stores. Numeric settings come
 * from a GunConfig looked up by runtime class.
 */
package de.ixralia.counter_guns.guns;

import com.google.common.collect.Lists;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.client.ClientProxy;
import de.ixralia.counter_guns.client.EnumZoomScope;
import de.ixralia.counter_guns.client.ZoomScopeInformation;
import de.ixralia.counter_guns.config.GunConfig;
import de.ixralia.counter_guns.entity.PlayerLookInformation;
import de.ixralia.counter_guns.guns.ammo.AmmoType;
import de.ixralia.counter_guns.item.BasicItem;
import de.ixralia.counter_guns.item.inter.IItemLeftClick;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.sound.SoundEventInformation;
import de.ixralia.counter_guns.util.EnumMovement;
import de.ixralia.counter_guns.util.NBTTagHelper;

import java.util.List;
import java.util.Random;

import javax.vecmath.Point3d;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class ItemGun extends BasicItem implements IItemLeftClick {

    protected static final String remaining_bullets = "remaining_bullets";
    /**
     * Holds two offsets per EnumMovement value; an empty array means none has been generated yet.
     */
    protected static final String inaccuracyPattern = "inaccuracyPattern";

    /**
     * func_77663_a restores recoilSeed % Integer.MAX_VALUE into the capability; a negative seed
     * stays negative, since Java's % keeps the dividend's sign.
     */
    protected final long recoilSeed;

    /**
     * Constructing any gun registers it in GunRegistry under its name.
     */
    public ItemGun(String name, long recoilSeed) {
        super(name, 1);
        GunRegistry.INSTANCE.addEntry(this, name);
        this.recoilSeed = recoilSeed;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (entity instanceof EntityPlayer) {

            if (!world.field_72995_K) {
                // The pattern is generated once per stack: only a stored array of length 0
                // triggers it.
                if (nbt.getFloatArray(inaccuracyPattern).length == 0) generateNextInaccuracyPattern(stack, (EntityPlayer) entity, world);
            } else {
                ICGPlayerCapability cap = entity.getCapability(CounterGuns.CG_PLAYER_CAP, null);
                // Client side: after 10 or more ticks without a shot, the held gun's recoil
                // sequence restarts from its seed, so every fresh burst follows the same path.
                if (isSelected && world.func_82737_E() - cap.getLastShootTick() >= 10) cap.setLastRecoilNumber((int) (recoilSeed % Integer.MAX_VALUE));
            }
        }
    }

    /**
     * With world.field_72995_K true and any scope listed, this asks ClientProxy for the scope
     * after the current one; super always runs afterwards.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (world.field_72995_K) {

            if (!getAvailableScopes(stack, player, world).isEmpty()) {
                ClientProxy.handleSniperZoomRequest(getNextZoomScope(stack, player, world, ClientProxy.getCurrentZoom()));
            }
        }
        return super.func_77659_a(world, player, hand);
    }

    /**
     * Fires once per press, and only for guns whose onlyShootOnFirstClick is true; the rest fire
     * from onLeftClicked.
     */
    @Override
    public void leftClickStart(ItemStack stack, EntityPlayer player, World world) {
        if (world.field_72995_K) {
            if (canShoot(stack, player, world) && onlyShootOnFirstClick()) {
                clientPrepareShot(stack, player, world);
            }
        }
    }

    /**
     * Called only after canShoot passes and with world.field_72995_K true.
     */
    public abstract void clientPrepareShot(ItemStack stack, EntityPlayer player, World world);

    @Override
    public void leftClickStop(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
    }

    /**
     * With onlyShootOnFirstClick false, each call that passes canShoot fires, so
     * getShootingCooldown bounds the rate. canShoot runs before the world.field_72995_K check, so
     * it is evaluated either way.
     */
    @Override
    public void onLeftClicked(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        if (!onlyShootOnFirstClick()) {
            if (canShoot(stack, player, world) && world.field_72995_K) {
                clientPrepareShot(stack, player, world);
            }
        }
    }

    public abstract boolean onlyShootOnFirstClick();

    public abstract int getShootingCooldown();

    public abstract float basicDamage();

    public abstract void reload(ItemStack stack, EntityPlayer player, World world);

    public int getRemainingBullets(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        return nbt.getInteger(remaining_bullets);
    }

    public int decrRemainingBullets(ItemStack stack, EntityPlayer player, World world, int decr) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        return nbt.decrInt(remaining_bullets, decr);
    }

    /**
     * Example: a last shot at tick 100 with a cooldown of 2 fails at tick 101 and passes at tick
     * 102, while 0 bullets never passes. This only reads the last shot tick; updating it is left
     * to the firing path.
     */
    public boolean canShoot(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);

        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);

        return world.func_82737_E() - cap.getLastShootTick() >= getShootingCooldown() && getRemainingBullets(stack, player, world) > 0;
    }

    public abstract void shoot(ItemStack stack, EntityPlayer player, World world, float partialTicks, PlayerLookInformation playerLook, ShootInformation shootInformation);

    /**
     * Hit effects belong to the ammo type, which is chosen from the magazine stack.
     */
    public void onShootHit(ItemStack stack, EntityPlayer player, World world, RayTraceResult rayTrace, ItemStack magazine, float partialTicks, PlayerLookInformation playerLook, boolean headshot) {
        getAmmoType(player, world, stack, magazine).onHit(this, player, world, stack, rayTrace, magazine, partialTicks, playerLook, headshot);
    }

    public abstract AmmoType getAmmoType(EntityPlayer player, World world, ItemStack stack, ItemStack magazine);

    public abstract double getMaxShootRange();

    public abstract double getRecoilMultiplierY();

    public abstract double getRecoilMultiplierX();

    public abstract boolean hasDamageDropOff(EntityPlayer player, World world, ItemStack stack);

    /**
     * Two linear congruential steps advance the capability's number, and the second result is
     * stored. The multipliers come from getConfig() fields, so overriding getRecoilMultiplierX/Y
     * has no effect here. Example: a stored 0 gives x = 2531011 and y = 505908860 (the int product
     * wraps); after centring, handleRecoil gets about -1.071 and -0.108 times the multipliers.
     */
    public void applyRecoil(ItemStack stack, EntityPlayer player, World world) {
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);

        int lastRandom = cap.getLastRecoilNumber();
        int x = Math.abs(214013 * lastRandom + 2531011) % Integer.MAX_VALUE;
        int y = Math.abs(214013 * x + 2531013) % Integer.MAX_VALUE;
        cap.setLastRecoilNumber(y);

        // Centres x around zero so the sideways kick can go either way; y -= float truncates the
        // result back to int.
        x -= Integer.MAX_VALUE / 2;
        y -= 6.135668E08F;

        ClientProxy.handleRecoil(x / 1000000000F * getConfig().recoilMultiplierX, y / 1000000000F * getConfig().recoilMultiplierY);
    }

    /**
     * Finds the next scope by its tag, not by list position. With ZOOM_ONE and ZOOM_TWO listed, it
     * cycles NONE, ONE, TWO, NONE; with only ZOOM_ONE listed, it toggles; a missing next step
     * returns a new NONE.
     */
    public ZoomScopeInformation getNextZoomScope(ItemStack stack, EntityPlayer player, World world, ZoomScopeInformation current) {
        if (current.scope == EnumZoomScope.NONE) {
            for (ZoomScopeInformation available : getAvailableScopes(stack, player, world)) {
                if (available.scope == EnumZoomScope.ZOOM_ONE) return available;
            }
        } else if (current.scope == EnumZoomScope.ZOOM_ONE) {
            for (ZoomScopeInformation available : getAvailableScopes(stack, player, world)) {
                if (available.scope == EnumZoomScope.ZOOM_TWO) return available;
            }
        }
        return new ZoomScopeInformation(EnumZoomScope.NONE, 0);
    }

    /**
     * Each stored value is uniform in [-inaccuracy, inaccuracy), so an inaccuracy of 3 gives -3 up
     * to just under 3, at index 2*ordinal for pitch and 2*ordinal+1 for yaw.
     */
    public void generateNextInaccuracyPattern(ItemStack stack, EntityPlayer player, World world) {
        NBTTagHelper nbt = new NBTTagHelper(stack);
        Random rng = new Random();

        float[] pattern = new float[EnumMovement.values().length * 2];
        int i = 0;
        for (EnumMovement enumMovement : EnumMovement.values()) {
            pattern[i * 2] = (rng.nextFloat() - 0.5F) * getInaccuracy(stack, player, world, enumMovement) * 2;
            pattern[i * 2 + 1] = (rng.nextFloat() - 0.5F) * getInaccuracy(stack, player, world, enumMovement) * 2;
            ++i;
        }
        nbt.setFloatArray(inaccuracyPattern, pattern);
    }

    public float[] getInaccuracyPattern(ItemStack stack, EntityPlayer player, World world) {
        return new NBTTagHelper(stack).getFloatArray(inaccuracyPattern);
    }

    /**
     * Needs a pattern of length 2 * EnumMovement.values().length, or the indexing throws.
     * getCurrentMovement never yields JUMPING, so that pair is added only when
     * player.field_70122_E is false. Example: STANDING (0.4, -0.2) plus JUMPING (1.0, 0.5) shifts
     * pitch by 1.4 and yaw by 0.3.
     */
    protected PlayerLookInformation modifyPlayerLookByInaccuracy(ItemStack stack, EntityPlayer player, World world, PlayerLookInformation look) {
        float[] pattern = getInaccuracyPattern(stack, player, world);
        EnumMovement currentMovement = getCurrentMovement(player);

        float inaccuracyX = pattern[currentMovement.ordinal() * 2];
        float inaccuracyY = pattern[currentMovement.ordinal() * 2 + 1];

        if (!player.field_70122_E) {
            inaccuracyX += pattern[EnumMovement.JUMPING.ordinal() * 2];
            inaccuracyY += pattern[EnumMovement.JUMPING.ordinal() * 2 + 1];
        }

        return new PlayerLookInformation(look.rotationPitch + inaccuracyX, look.rotationYawHead + inaccuracyY, look.prevRotationPitch + inaccuracyX, look.prevRotationYawHead + inaccuracyY);
    }

    /**
     * Compares exact x and z only: any horizontal change counts as movement, and vertical motion
     * alone counts as STANDING. STANDING is decided before func_70093_af, which is checked before
     * func_70051_ag.
     */
    public EnumMovement getCurrentMovement(EntityPlayer player) {
        ICGPlayerCapability cap = player.getCapability(CounterGuns.CG_PLAYER_CAP, null);
        Point3d lastPos = cap.getLastPos();
        if (player.field_70165_t - lastPos.x == 0 && player.field_70161_v - lastPos.z == 0) return EnumMovement.STANDING;
        if (player.func_70093_af()) return EnumMovement.SNEAKING;
        if (player.func_70051_ag()) return EnumMovement.RUNNING;
        return EnumMovement.WALKING;
    }

    /**
     * A movement outside these five throws, which also aborts generateNextInaccuracyPattern.
     */
    protected float getInaccuracy(ItemStack stack, EntityPlayer player, World world, EnumMovement movement) {
        GunConfig config = getConfig();
        switch (movement) {
            case STANDING:
                return config.standingInaccuracy;
            case WALKING:
                return config.walkingInaccuracy;
            case SNEAKING:
                return config.sneakingInaccuracy;
            case RUNNING:
                return config.sprintingInaccuracy;
            case JUMPING:
                return config.jumpingInaccuracy;
        }
        throw new IllegalArgumentException("Unknown enum for movement!");
    }

    public boolean showCrosshairWhenHeld(ItemStack stack, EntityPlayer player, World world) {
        return true;
    }

    public List<ZoomScopeInformation> getAvailableScopes(ItemStack stack, EntityPlayer player, World world) {
        return Lists.newArrayList();
    }

    public boolean exitZoomAfterShootAndRejoin(ItemStack stack, EntityPlayer player, World world) {
        return false;
    }

    public abstract ItemStack getMagazineStackForGui(ItemStack stack, EntityPlayer player, World world);

    /**
     * Returning true makes Forge skip the normal attack on the clicked entity.
     */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return true;
    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        return true;
    }

    public abstract SoundEventInformation getSound(World world, EnumGunSound sound);

    /**
     * The sound depends only on getSound; player and stack are ignored.
     */
    public SoundEventInformation getShootingSound(EntityPlayer player, World world, ItemStack stack) {
        return getSound(world, EnumGunSound.SHOOT);
    }

    public SoundEventInformation getReloadSound(EntityPlayer player, World world, ItemStack stack) {
        return getSound(world, EnumGunSound.RELOAD);
    }

    public abstract EnumGun getGunType();


    /**
     * Keyed by exact runtime class, so a subclass needs its own entry; a null result makes the
     * config-reading methods throw NullPointerException.
     */
    public GunConfig getConfig() {
        return CounterGuns.proxy.getConfig().gunConfigMap.get(this.getClass());
    }

    public abstract GunConfig getDefaultConfig();

    public abstract int getKillMessageWidth();

    public abstract int getKillMessageHeight();

}
