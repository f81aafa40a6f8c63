/*
 * Bootstraps the mod. During pre-initialisation it reads a Forge configuration file into a shared
 * CounterGunsConfig. It then builds the ammo types, grenades, shells, guns and magazines, passing
 * each with its default ingredient lists to that config object, and saves the file only if
 * something changed. After that it registers blocks, the event handler, a network channel with
 * twelve message types, the GUI handler, four grenade entities, two capabilities and a few shaped
 * recipes, and finally hands control to the sided proxy. The public static fields are the shared
 * state, and they hold null until preInit has assigned them; init and postInit only forward to the
 * proxy.
 */
package de.ixralia.counter_guns;

import com.google.common.collect.Lists;

import de.ixralia.counter_guns.blocks.BlockGunTable;
import de.ixralia.counter_guns.blocks.BlockMagazineTable;
import de.ixralia.counter_guns.capability.ICGCapability;
import de.ixralia.counter_guns.capability.entity.CGEntityCapabilityStorage;
import de.ixralia.counter_guns.capability.entity.ICGEntityCapability;
import de.ixralia.counter_guns.capability.player.CGPlayerCapabilityStorage;
import de.ixralia.counter_guns.capability.player.ICGPlayerCapability;
import de.ixralia.counter_guns.config.CounterGunsConfig;
import de.ixralia.counter_guns.entity.grenade.EntityFlashGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityHEGrenade;
import de.ixralia.counter_guns.entity.grenade.EntityIncendiaryGrenade;
import de.ixralia.counter_guns.entity.grenade.EntitySmokeGrenade;
import de.ixralia.counter_guns.event.CGEventHandler;
import de.ixralia.counter_guns.gun_impl.pistol.ItemGunDesertEagle;
import de.ixralia.counter_guns.gun_impl.pistol.ItemGunP250;
import de.ixralia.counter_guns.gun_impl.rifle.ItemGunAk47;
import de.ixralia.counter_guns.gun_impl.rifle.scope.ItemGunAUG;
import de.ixralia.counter_guns.gun_impl.shotgun.ItemGunNova;
import de.ixralia.counter_guns.gun_impl.smg.ItemGunP90;
import de.ixralia.counter_guns.gun_impl.sniper.ItemGunAWP;
import de.ixralia.counter_guns.gun_impl.sniper.auto.ItemGunScar20;
import de.ixralia.counter_guns.guns.ammo.AmmoType;
import de.ixralia.counter_guns.guns.ammo.AmmoTypeDefaultAmmo;
import de.ixralia.counter_guns.guns.ammo.AmmoTypeExplosiveAmmo;
import de.ixralia.counter_guns.guns.shotgun.ItemGunNormalShotgun;
import de.ixralia.counter_guns.guns.standard_bullet.pistol.ItemGunPistol;
import de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifle;
import de.ixralia.counter_guns.guns.standard_bullet.rifle.ItemGunRifleScope;
import de.ixralia.counter_guns.guns.standard_bullet.smg.ItemGunSMG;
import de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunAutoSniper;
import de.ixralia.counter_guns.guns.standard_bullet.sniper.ItemGunBasicSniper;
import de.ixralia.counter_guns.item.BasicItem;
import de.ixralia.counter_guns.item.grenade.ItemGrenade;
import de.ixralia.counter_guns.item.grenade.ItemGrenadeFlash;
import de.ixralia.counter_guns.item.grenade.ItemGrenadeHE;
import de.ixralia.counter_guns.item.grenade.ItemGrenadeIncendiary;
import de.ixralia.counter_guns.item.grenade.ItemGrenadeSmoke;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.item.shell.ItemShell;
import de.ixralia.counter_guns.network.ChangeMagazineTypeGuiMagazineMessageToServer;
import de.ixralia.counter_guns.network.ClickMessageToServer;
import de.ixralia.counter_guns.network.CraftingMessageToServer;
import de.ixralia.counter_guns.network.FlashBangMessageToClient;
import de.ixralia.counter_guns.network.PlaceColoredParticleOnGroundMessageToClient;
import de.ixralia.counter_guns.network.PlayGunSoundMessageToClient;
import de.ixralia.counter_guns.network.ReloadMessageToServer;
import de.ixralia.counter_guns.network.ServerConfigMessageToClient;
import de.ixralia.counter_guns.network.ShootingMessageResponseMessageToClient;
import de.ixralia.counter_guns.network.ShootingMessageToServer;
import de.ixralia.counter_guns.network.ShowPlayerDeathMessageToClient;
import de.ixralia.counter_guns.network.SpreadSmokeMessageToClient;
import de.ixralia.counter_guns.server.CGGuiHandler;
import de.ixralia.counter_guns.server.ServerProxy;
import de.ixralia.inno_core.InnoCore;

import java.util.Arrays;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Annotation values must be compile-time constants, which is why the id, version and name are
 * static final String fields below rather than values computed at runtime.
 */
@Mod(
        modid = CounterGuns.MODID,
        version = CounterGuns.VERSION,
        name = CounterGuns.NAME,
        acceptedMinecraftVersions = "[1.11.2]"
)
public class CounterGuns {

    public static final String MODID = "counter_guns";
    public static final String VERSION = "1.1.0";
    public static final String NAME = "Quillbrook's Counter Guns";

    /**
     * Set as the first assignment in preInit, so it is null before pre-initialisation. The same
     * instance is passed as `this` to the GUI handler and entity registrations.
     */
    public static CounterGuns INSTANCE;

    /**
     * This static mod config is shadowed inside preInit by a local Forge Configuration that is
     * also called config, so there the static one is always written as CounterGuns.config.
     */
    public static CounterGunsConfig config;

    /**
     * The tab itself is created when the class loads, long before preInit. nova is only read
     * inside the overridden method each time it runs, so preInit must assign nova before anything
     * asks the tab for that stack.
     */
    public static CreativeTabs cgtab = new CreativeTabs("counter_guns_c_tab") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(nova);
        }
    };

    public static final int gui_magazine_table = 0;

    /**
     * These item singletons and the ones below are null until preInit assigns them in the order
     * shown.
     */
    public static ItemGrenade grenadeHE;
    public static ItemGrenade grenadeFlashbang;
    public static ItemGrenade grenadeIncendiary;
    public static ItemGrenade grenadeSmoke;

    public static BasicItem buckshot;
    public static ItemShell shell;
    public static ItemShell shell_explosive;

    public static ItemGunPistol p250;
    public static ItemGunPistol desert_eagle;
    public static ItemGunRifle ak47;
    public static ItemGunRifleScope aug;
    public static ItemGunBasicSniper awp;
    public static ItemGunAutoSniper scar20;
    public static ItemGunNormalShotgun nova;
    public static ItemGunSMG p90;

    public static ItemMagazine m_0_40;
    public static ItemMagazine m_0_223;
    public static ItemMagazine m_0_308;
    public static ItemMagazine m_0_338;
    public static ItemMagazine m_0_338_explosive;
    public static ItemMagazine m_0_357;
    public static ItemMagazine m_0_224;

    /**
     * Both ammo types are created before any magazine, because each ItemMagazine constructor is
     * handed one of them. Creating the magazines first would give them null.
     */
    public static AmmoType defaultAmmo;
    public static AmmoType explosiveAmmo;

    public static SoundEvent sound_nova_shoot;
    public static SoundEvent sound_nova_reload;

    public static SoundEvent sound_awp_shoot;
    public static SoundEvent sound_awp_reload;

    public static SoundEvent sound_desert_eagle_shoot;
    public static SoundEvent sound_desert_eagle_reload;

    public static SoundEvent sound_ak47_shoot;
    public static SoundEvent sound_ak47_reload;

    public static SoundEvent sound_aug_shoot;
    public static SoundEvent sound_aug_reload;

    public static SoundEvent sound_scar20_shoot;
    public static SoundEvent sound_scar20_reload;

    public static SoundEvent sound_p250_shoot;
    public static SoundEvent sound_p250_reload;

    public static SoundEvent sound_p90_shoot;
    public static SoundEvent sound_p90_reload;

    public static SoundEvent sound_flashbang_explode;
    public static SoundEvent sound_smoke_explode;

    /**
     * Forge fills these final fields by reflection once the matching CapabilityManager.register
     * call in preInit runs. Until then they read as null, despite the final modifier.
     */
    @CapabilityInject(ICGPlayerCapability.class)
    public static final Capability<ICGPlayerCapability> CG_PLAYER_CAP = null;

    @CapabilityInject(ICGEntityCapability.class)
    public static final Capability<ICGEntityCapability> CG_ENTITY_CAP = null;

    // Nothing registers ICGCapability, so this one stays null.
    @CapabilityInject(ICGCapability.class)
    public static final Capability<ICGCapability> CG_CAP = null;

    /**
     * Created in preInit. Sending on it before then would throw a NullPointerException.
     */
    public static SimpleNetworkWrapper network;

    public static BlockGunTable gunTable;
    public static BlockMagazineTable magTable;

    /**
     * On a client Forge injects the ClientProxy instance and on a dedicated server the
     * ServerProxy. The field type is ServerProxy, so the client class has to be assignable to it
     * for the injection to work.
     */
    @SidedProxy(clientSide = "de.ixralia.counter_guns.client.ClientProxy", serverSide = "de.ixralia.counter_guns.server.ServerProxy")
    public static ServerProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Runs before any field of this class is set, so a failure here stops pre-initialisation
        // with nothing registered.
        InnoCore.checkAvailability();

        INSTANCE = this;
        // From here on, plain config means this Forge file object. Every addCrafting and
        // addMagazine call receives it, and it is only saved further down, so any entries those
        // calls add end up in the same save.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        boolean heWorldDamage = config.getBoolean("HE world damage", "Grenades", false, "Whether the HE grenade should deal damage to the world");
        // Forge receives the bounds 0 to Float.MAX_VALUE together with the default of 50. The same
        // call pattern is used for the headshot multiplier, whose default is 4.
        float flashRadius = config.getFloat("Flashbang radius", "Grenades", 50f, 0, Float.MAX_VALUE, "The maximum range at which a player cans and and will still be flashed");
        float headshotDamageMultiplier = config.getFloat("Headshot damage mulitplier", "Guns", 4f, 0F, Float.MAX_VALUE, "When a headshot is scored, the basic damage of the gun will be multiplied by this to get the final damage");
        boolean highExplosiveAwpAmmoAvailable = config.getBoolean("High Explosive AWP ammo available", "Guns", true, "");
        // Takes a snapshot of the four values read above. Later edits to the file do not reach
        // this object unless the game restarts.
        CounterGuns.config = new CounterGunsConfig(heWorldDamage, flashRadius, headshotDamageMultiplier, highExplosiveAwpAmmoAvailable);

        // The particle is added before any item exists, and the sounds right after it, so the
        // static particle and sound fields are already filled when the gun and grenade
        // constructors run.
        registerParticles();

        registerSounds();

        defaultAmmo = new AmmoTypeDefaultAmmo();
        explosiveAmmo = new AmmoTypeExplosiveAmmo();

        // Each grenade is created and immediately registered with its default ingredient list. The
        // lists built with Arrays.asList are fixed-size, so code that receives them cannot add to
        // or remove from them.
        grenadeHE = new ItemGrenadeHE("he_grenade");
        CounterGuns.config.addCraftingForGrenade(grenadeHE, Arrays.asList(new ItemStack(Items.field_151042_j, 3), new ItemStack(Items.field_151016_H, 3)), config);
        grenadeFlashbang = new ItemGrenadeFlash("flash_grenade");
        CounterGuns.config.addCraftingForGrenade(grenadeFlashbang, Arrays.asList(new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 1), new ItemStack(Items.field_151128_bU, 2)), config);
        grenadeIncendiary = new ItemGrenadeIncendiary("molotov_grenade");
        CounterGuns.config.addCraftingForGrenade(grenadeIncendiary, Arrays.asList(new ItemStack(Items.field_151042_j, 3), new ItemStack(Items.field_151073_bk, 1)), config);
        grenadeSmoke = new ItemGrenadeSmoke("smoke_grenade");
        CounterGuns.config.addCraftingForGrenade(grenadeSmoke, Arrays.asList(new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151128_bU, 1), new ItemStack(Items.field_151137_ax, 3)), config);

        buckshot = new BasicItem("buckshot", 8);
        // Both shell items must exist before the magazine lines below, because their ingredient
        // lists hold ItemStacks of shell and shell_explosive. Building such a stack from a null
        // item would not give the intended ingredient.
        shell = new ItemShell("item_shell_standard");
        shell_explosive = new ItemShell("item_shell_explosive");

        // The same create-then-register pattern is used for all eight guns. Only p250 gets its
        // list from Lists.newArrayList, and every other gun gets an Arrays.asList list.
        p250 = new ItemGunP250();
        CounterGuns.config.addCraftingForGun(p250, Lists.newArrayList(new ItemStack(Items.field_151042_j, 3)), config);
        desert_eagle = new ItemGunDesertEagle();
        CounterGuns.config.addCraftingForGun(desert_eagle, Arrays.asList(new ItemStack(Blocks.field_150339_S, 2)), config);
        ak47 = new ItemGunAk47();
        CounterGuns.config.addCraftingForGun(ak47, Arrays.asList(new ItemStack(Blocks.field_150364_r, 3), new ItemStack(Blocks.field_150339_S, 3)), config);
        aug = new ItemGunAUG();
        CounterGuns.config.addCraftingForGun(aug, Arrays.asList(new ItemStack(Blocks.field_150339_S, 4), new ItemStack(Blocks.field_150359_w, 4)), config);
        awp = new ItemGunAWP();
        CounterGuns.config.addCraftingForGun(awp, Arrays.asList(new ItemStack(Blocks.field_150339_S, 8), new ItemStack(Blocks.field_150359_w, 8)), config);
        scar20 = new ItemGunScar20();
        CounterGuns.config.addCraftingForGun(scar20, Arrays.asList(new ItemStack(Blocks.field_150339_S, 16), new ItemStack(Blocks.field_150359_w, 8)), config);
        nova = new ItemGunNova();
        CounterGuns.config.addCraftingForGun(nova, Arrays.asList(new ItemStack(Blocks.field_150339_S, 5)), config);
        p90 = new ItemGunP90();
        CounterGuns.config.addCraftingForGun(p90, Arrays.asList(new ItemStack(Blocks.field_150339_S, 4)), config);

        // Runs only after all eight addCraftingForGun calls, so whatever it reads covers every gun
        // registered above.
        CounterGuns.config.readGunConfig(config);

        // The float argument mirrors the number in the registry name, for example .4f for
        // magazine_.40 and .223f for magazine_.223. Each call passes two ingredient lists along
        // with the Forge file.
        m_0_40 = new ItemMagazine("magazine_.40", .4f, 13, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_40, Arrays.asList(new ItemStack(Items.field_151042_j, 13)), Arrays.asList(new ItemStack(shell, 39), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151016_H)), config);
        m_0_223 = new ItemMagazine("magazine_.223", .223f, 30, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_223, Arrays.asList(new ItemStack(Items.field_151042_j, 30)), Arrays.asList(new ItemStack(shell, 30), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151016_H)), config);
        m_0_308 = new ItemMagazine("magazine_.308", .308f, 20, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_308, Arrays.asList(new ItemStack(Items.field_151042_j, 20)), Arrays.asList(new ItemStack(shell, 20), new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 2)), config);
        m_0_338 = new ItemMagazine("magazine_.338", .338f, 10, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_338, Arrays.asList(new ItemStack(Items.field_151042_j, 10)), Arrays.asList(new ItemStack(shell, 10), new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 2)), config);
        // This is the only magazine built with explosiveAmmo, and the only one whose second list
        // uses shell_explosive instead of shell. Its first list also has two entries where the
        // other magazines have one.
        m_0_338_explosive = new ItemMagazine("magazine_.338_explosive", .338f, 10, explosiveAmmo);
        CounterGuns.config.addMagazineConfig(m_0_338_explosive, Arrays.asList(new ItemStack(Items.field_151042_j, 10), new ItemStack(Items.field_151045_i, 3)), Arrays.asList(new ItemStack(shell_explosive, 10), new ItemStack(Items.field_151042_j, 15), new ItemStack(Items.field_151016_H, 10), new ItemStack(Blocks.field_150335_W, 3)), config);
        m_0_357 = new ItemMagazine("magazine_.357", .357f, 7, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_357, Arrays.asList(new ItemStack(Items.field_151042_j, 7)), Arrays.asList(new ItemStack(shell, 21), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151016_H)), config);
        m_0_224 = new ItemMagazine("magazine_.224", .224f, 50, defaultAmmo);
        CounterGuns.config.addMagazineConfig(m_0_224, Arrays.asList(new ItemStack(Items.field_151042_j, 25)), Arrays.asList(new ItemStack(shell, 50), new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 1)), config);

        // hasChanged reports whether any read above had to write a default, such as on a first
        // launch with no file. An unchanged file is therefore not rewritten on every start.
        if (config.hasChanged()) {
            config.save();
        }

        // The blocks are created only after the configuration is settled. They are the items used
        // in the shaped recipes near the end of this method.
        gunTable = new BlockGunTable();
        magTable = new BlockMagazineTable();

        MinecraftForge.EVENT_BUS.register(new CGEventHandler());

        // Each discriminator from 0 to 11 is used once. The client and the server must register
        // the same message classes with the same numbers, so adding a message means taking a new
        // number rather than reusing or renumbering one. The Side argument is the side whose
        // handler receives that message.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("counter_guns");
        network.registerMessage(ClickMessageToServer.Handler.class, ClickMessageToServer.class, 0, Side.SERVER);
        network.registerMessage(FlashBangMessageToClient.Handler.class, FlashBangMessageToClient.class, 1, Side.CLIENT);
        network.registerMessage(ShootingMessageToServer.Handler.class, ShootingMessageToServer.class, 2, Side.SERVER);
        network.registerMessage(ReloadMessageToServer.Handler.class, ReloadMessageToServer.class, 3, Side.SERVER);
        network.registerMessage(CraftingMessageToServer.Handler.class, CraftingMessageToServer.class, 4, Side.SERVER);
        network.registerMessage(ChangeMagazineTypeGuiMagazineMessageToServer.Handler.class, ChangeMagazineTypeGuiMagazineMessageToServer.class, 5, Side.SERVER);
        network.registerMessage(ShootingMessageResponseMessageToClient.Handler.class, ShootingMessageResponseMessageToClient.class, 6, Side.CLIENT);
        network.registerMessage(SpreadSmokeMessageToClient.Handler.class, SpreadSmokeMessageToClient.class, 7, Side.CLIENT);
        network.registerMessage(PlaceColoredParticleOnGroundMessageToClient.Handler.class, PlaceColoredParticleOnGroundMessageToClient.class, 8, Side.CLIENT);
        network.registerMessage(PlayGunSoundMessageToClient.Handler.class, PlayGunSoundMessageToClient.class, 9, Side.CLIENT);
        network.registerMessage(ServerConfigMessageToClient.Handler.class, ServerConfigMessageToClient.class, 10, Side.CLIENT);
        network.registerMessage(ShowPlayerDeathMessageToClient.Handler.class, ShowPlayerDeathMessageToClient.class, 11, Side.CLIENT);
        // Called only after the channel and all its messages exist, so any handler the proxy
        // registers can already send on the network.
        proxy.registerEventHandlers();

        NetworkRegistry.INSTANCE.registerGuiHandler(this, new CGGuiHandler());

        // The four grenade entities use mod-local ids 0 to 3, each once. Each is given a tracking
        // range of 100, an update interval of 1 tick, and velocity updates turned on.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "he_grenade.entity"), EntityHEGrenade.class, "entity_he_grenade", 0, this, 100, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "flash_grenade.entity"), EntityFlashGrenade.class, "entity_flash_grenade", 1, this, 100, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "smoke_grenade.entity"), EntitySmokeGrenade.class, "entity_smoke_grenade", 2, this, 100, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "incendiary_grenade.entity"), EntityIncendiaryGrenade.class, "entity_incendiary_grenade", 3, this, 100, 1, true);

        // The default-instance factory of both capabilities always throws. Any Forge code path
        // that asks for a default instance gets a RuntimeException with the message internal. The
        // storage objects are the only handlers supplied for reading and writing.
        CapabilityManager.INSTANCE.register(ICGPlayerCapability.class, new CGPlayerCapabilityStorage(), () -> {
            throw new RuntimeException("internal");
        });
        CapabilityManager.INSTANCE.register(ICGEntityCapability.class, new CGEntityCapabilityStorage(), () -> {
            throw new RuntimeException("internal");
        });

        // Shaped recipe layout: the three strings are the grid rows, and each letter maps to the
        // ingredient that follows it. The gun table, for example, uses one ingredient in the
        // corners, another on the edges and the crafting block in the centre.
        GameRegistry.addShapedRecipe(new ItemStack(gunTable), "IiI", "iCi", "IiI", 'I', Blocks.field_150339_S, 'i', Items.field_151042_j, 'C', Blocks.field_150462_ai);
        GameRegistry.addShapedRecipe(new ItemStack(magTable), "IGI", "GCG", "IGI", 'I', Items.field_151042_j, 'G', Items.field_151016_H, 'C', Blocks.field_150462_ai);
        // The same two-ingredient row, yielding eight buckshot, is registered three times: once in
        // the top, once in the middle and once in the bottom row, with the other rows left blank.
        GameRegistry.addShapedRecipe(new ItemStack(buckshot, 8), "IGI", "   ", "   ", 'I', Items.field_151042_j, 'G', Items.field_151016_H);
        GameRegistry.addShapedRecipe(new ItemStack(buckshot, 8), "   ", "IGI", "   ", 'I', Items.field_151042_j, 'G', Items.field_151016_H);
        GameRegistry.addShapedRecipe(new ItemStack(buckshot, 8), "   ", "   ", "IGI", 'I', Items.field_151042_j, 'G', Items.field_151016_H);

        // Comes last, so the proxy sees every item, block, sound, entity and capability registered
        // above.
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Initialisation has no common work and only forwards to the proxy.
        proxy.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Post-initialisation is likewise only forwarded to the proxy.
        proxy.postInit();
    }

    /**
     * Both are assigned in registerParticles during preInit. The id is kept separately from the
     * enum constant created with it.
     */
    public static int HUGE_SMOKE_PARTICLE_ID;
    public static EnumParticleTypes HUGE_SMOKE_PARTICLE;

    private void registerParticles() {
        // the new particle takes the id right after the highest existing one
        HUGE_SMOKE_PARTICLE_ID = -1;
        // Worked example: if the largest id among the existing constants were 47, the loop ends
        // with 48. The start value of -1 is lower than any candidate of 0 or above, so the first
        // constant always replaces it.
        for (EnumParticleTypes t : EnumParticleTypes.values())
            HUGE_SMOKE_PARTICLE_ID = Math.max(HUGE_SMOKE_PARTICLE_ID, t.func_179348_c() + 1);

        // Forge's EnumHelper appends a new constant to the enum at runtime. The Class array must
        // match the parameter types of the enum constructor, in order, for the arguments
        // huge_smoke, the computed id and true.
        HUGE_SMOKE_PARTICLE = EnumHelper.addEnum(EnumParticleTypes.class, "HUGE_SMOKE", new Class[]{String.class, int.class, boolean.class}, "huge_smoke", HUGE_SMOKE_PARTICLE_ID, true);
    }

    /**
     * Every sound follows the same three steps: build a location under the mod id, create the
     * SoundEvent from it, and register it under that same location. The registry name and the
     * event's own location therefore always match, across all eighteen sounds.
     */
    private void registerSounds() {
        // Each of the eight guns gets a shoot and a reload sound, reusing the one location
        // variable for each pair.
        ResourceLocation location = new ResourceLocation(MODID, "nova_shoot");
        sound_nova_shoot = new SoundEvent(location);
        GameRegistry.register(sound_nova_shoot, location);
        location = new ResourceLocation(MODID, "nova_reload");
        sound_nova_reload = new SoundEvent(location);
        GameRegistry.register(sound_nova_reload, location);

        location = new ResourceLocation(MODID, "awp_shoot");
        sound_awp_shoot = new SoundEvent(location);
        GameRegistry.register(sound_awp_shoot, location);
        location = new ResourceLocation(MODID, "awp_reload");
        sound_awp_reload = new SoundEvent(location);
        GameRegistry.register(sound_awp_reload, location);

        location = new ResourceLocation(MODID, "desert_eagle_shoot");
        sound_desert_eagle_shoot = new SoundEvent(location);
        GameRegistry.register(sound_desert_eagle_shoot, location);
        location = new ResourceLocation(MODID, "desert_eagle_reload");
        sound_desert_eagle_reload = new SoundEvent(location);
        GameRegistry.register(sound_desert_eagle_reload, location);

        location = new ResourceLocation(MODID, "ak47_shoot");
        sound_ak47_shoot = new SoundEvent(location);
        GameRegistry.register(sound_ak47_shoot, location);
        location = new ResourceLocation(MODID, "ak47_reload");
        sound_ak47_reload = new SoundEvent(location);
        GameRegistry.register(sound_ak47_reload, location);

        location = new ResourceLocation(MODID, "aug_shoot");
        sound_aug_shoot = new SoundEvent(location);
        GameRegistry.register(sound_aug_shoot, location);
        location = new ResourceLocation(MODID, "aug_reload");
        sound_aug_reload = new SoundEvent(location);
        GameRegistry.register(sound_aug_reload, location);

        location = new ResourceLocation(MODID, "scar20_shoot");
        sound_scar20_shoot = new SoundEvent(location);
        GameRegistry.register(sound_scar20_shoot, location);
        location = new ResourceLocation(MODID, "scar20_reload");
        sound_scar20_reload = new SoundEvent(location);
        GameRegistry.register(sound_scar20_reload, location);

        location = new ResourceLocation(MODID, "p250_shoot");
        sound_p250_shoot = new SoundEvent(location);
        GameRegistry.register(sound_p250_shoot, location);
        location = new ResourceLocation(MODID, "p250_reload");
        sound_p250_reload = new SoundEvent(location);
        GameRegistry.register(sound_p250_reload, location);

        location = new ResourceLocation(MODID, "p90_shoot");
        sound_p90_shoot = new SoundEvent(location);
        GameRegistry.register(sound_p90_shoot, location);
        location = new ResourceLocation(MODID, "p90_reload");
        sound_p90_reload = new SoundEvent(location);
        GameRegistry.register(sound_p90_reload, location);

        // The two grenade sounds have only an explode event and no reload counterpart, unlike the
        // gun sounds above.
        location = new ResourceLocation(MODID, "flashbang_explode");
        sound_flashbang_explode = new SoundEvent(location);
        GameRegistry.register(sound_flashbang_explode, location);

        location = new ResourceLocation(MODID, "smoke_explode");
        sound_smoke_explode = new SoundEvent(location);
        GameRegistry.register(sound_smoke_explode, location);
    }
}
