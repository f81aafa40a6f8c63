/*
 * Holds the server-wide gun settings loaded from a Forge Configuration and sends them to clients
 * as one binary message. The loaders read each gun, grenade and magazine entry from the config
 * file against built-in defaults, parse item stack strings into padded recipe lists, and store
 * them in maps keyed by item or gun class. writeToBuf and readFromBuf must stay in step: four
 * scalars, then four count-prefixed sections in a fixed order. gunConfigMap starts null and must
 * be filled by readGunConfig or setGunConfigMap before writeToBuf is called.
 */
package de.ixralia.counter_guns.config;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.grenade.ItemGrenade;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.registry.GunRegistry;
import de.ixralia.counter_guns.util.ItemStackHelper;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

public class CounterGunsConfig {

    /**
     * Keyed by gun class rather than gun instance; null until readGunConfig or setGunConfigMap
     * assigns it.
     */
    public Map<Class<? extends ItemGun>, GunConfig> gunConfigMap;
    public Map<ItemGun, GunCrafting> gunCraftingMap = new HashMap<>();
    public Map<ItemGrenade, GrenadeCrafting> grenadeCraftingMap = new HashMap<>();
    public Map<ItemMagazine, MagazineConfig> magazineConfigMap = new HashMap<>();
    /**
     * These scalars are fixed at construction and are the first values writeToBuf sends.
     */
    public final boolean heWorldDamage;
    public final double flashBangFlashRadius;
    public final double headshotDamageMultiplier;
    public final boolean highExplosiveAwpAmmoAvailable;

    public CounterGunsConfig(boolean heWorldDamage, double flashBangFlashRadius, double headshotDamageMultiplier,
                             boolean highExplosiveAwpAmmoAvailable) {
        this.heWorldDamage = heWorldDamage;
        this.flashBangFlashRadius = flashBangFlashRadius;
        this.headshotDamageMultiplier = headshotDamageMultiplier;
        this.highExplosiveAwpAmmoAvailable = highExplosiveAwpAmmoAvailable;
    }

    /**
     * Builds a fresh map and swaps it in whole only at the end, so an exception partway through
     * leaves the previous map in place.
     */
    public void readGunConfig(Configuration config) {
        Map<Class<? extends ItemGun>, GunConfig> gunConfigMap = new HashMap<>();
        for (GunRegistry.GunRegistryEntry gunRegistryEntry : GunRegistry.INSTANCE.registry.values()) {
            ItemGun gun = gunRegistryEntry.gun;

            // Each gun gets its own config category named after the simple name of its class; e.g.
            // a class Foo gives GunConfig:Foo.
            String category = "GunConfig:" + gun.getClass().getSimpleName();

            GunConfig defaults = gun.getDefaultConfig();

            // Defaults come from the gun itself, and each numeric setting is limited to the range
            // 0 to the type's maximum value.
            float standingInaccuracy = config.getFloat("standingInaccuracy", category, defaults.standingInaccuracy, 0F, Float.MAX_VALUE, "");
            float sneakingInaccuracy = config.getFloat("sneakingInaccuracy", category, defaults.sneakingInaccuracy, 0F, Float.MAX_VALUE, "");
            float walkingInaccuracy = config.getFloat("walkingInaccuracy", category, defaults.walkingInaccuracy, 0F, Float.MAX_VALUE, "");
            float sprintingInaccuracy = config.getFloat("sprintingInaccuracy", category, defaults.sprintingInaccuracy, 0F, Float.MAX_VALUE, "");
            float jumpingInaccuracy = config.getFloat("jumpingInaccuracy", category, defaults.jumpingInaccuracy, 0F, Float.MAX_VALUE, "");

            float basicDamage = config.getFloat("basicDamage", category, defaults.basicDamage, 0F, Float.MAX_VALUE, "");

            int shootingCooldown = config.getInt("shootingCooldown", category, defaults.shootingCooldown, 0, Integer.MAX_VALUE, "");

            float maxShootRange = config.getFloat("maxShootRange", category, defaults.maxShootRange, 0F, Float.MAX_VALUE, "");

            float recoilMultiplierX = config.getFloat("recoilMultiplierX", category, defaults.recoilMultiplierX, 0F, Float.MAX_VALUE, "");
            float recoilMultiplierY = config.getFloat("recoilMultiplierY", category, defaults.recoilMultiplierY, 0F, Float.MAX_VALUE, "");

            boolean hasDamageDropoff = config.getBoolean("hasDamageDropoff", category, defaults.hasDamageDropoff, "");

            float unscopedInaccuracy = config.getFloat("unscopedInaccuracy", category, defaults.unscopedInaccuracy, 0F, Float.MAX_VALUE, "Only gets applied to guns with scopes!");

            // The GunConfig also records its gun class, which readFromBuf later uses as the map
            // key.
            gunConfigMap.put(gun.getClass(), new GunConfig(gun.getClass(), standingInaccuracy, sneakingInaccuracy, walkingInaccuracy, sprintingInaccuracy, jumpingInaccuracy, basicDamage,
                    shootingCooldown, maxShootRange, recoilMultiplierX, recoilMultiplierY, hasDamageDropoff, unscopedInaccuracy));
        }
        this.gunConfigMap = gunConfigMap;
    }

    /**
     * Section order within each map follows HashMap iteration, which works because every record
     * carries its own key.
     */
    public void writeToBuf(ByteBuf buf) {
        buf.writeBoolean(heWorldDamage);
        buf.writeDouble(flashBangFlashRadius);
        buf.writeDouble(headshotDamageMultiplier);
        buf.writeBoolean(highExplosiveAwpAmmoAvailable);
        // Each section is prefixed by its count so the reader knows how many records to consume.
        buf.writeInt(gunConfigMap.size());
        for (GunConfig gunConfig : gunConfigMap.values()) {
            gunConfig.writeToBuf(buf);
        }
        buf.writeInt(gunCraftingMap.size());
        for (GunCrafting gunCrafting : gunCraftingMap.values()) {
            gunCrafting.writeToBuf(buf);
        }
        buf.writeInt(grenadeCraftingMap.size());
        for (GrenadeCrafting grenadeCrafting : grenadeCraftingMap.values()) {
            grenadeCrafting.writeToBuf(buf);
        }
        buf.writeInt(magazineConfigMap.size());
        for (MagazineConfig magazineConfig : magazineConfigMap.values()) {
            magazineConfig.writeToBuf(buf);
        }
    }

    /**
     * Mirrors writeToBuf field by field; each map is rebuilt keyed by the item or class that each
     * record carries.
     */
    public static CounterGunsConfig readFromBuf(ByteBuf buf) {
        boolean heWorldDamage = buf.readBoolean();
        double flashBangFlashRadius = buf.readDouble();
        double headshotDamageMultiplier = buf.readDouble();
        boolean highExplosiveAwpAmmoAvailable = buf.readBoolean();

        int amtOfGunConfigs = buf.readInt();
        Map<Class<? extends ItemGun>, GunConfig> gunConfigMap = new HashMap<>();
        for (int i = 0; i < amtOfGunConfigs; i++) {
            GunConfig gunConfig = GunConfig.readFromBuf(buf);
            // If two records with the same key arrive, the last one read wins.
            gunConfigMap.put(gunConfig.gun, gunConfig);
        }

        Map<ItemGun, GunCrafting> gunCraftingMap = new HashMap<>();
        int amtOfGunCrafting = buf.readInt();
        for (int i = 0; i < amtOfGunCrafting; i++) {
            GunCrafting gunCrafting = GunCrafting.readFromBuf(buf);
            gunCraftingMap.put(gunCrafting.getGun(), gunCrafting);
        }

        Map<ItemGrenade, GrenadeCrafting> grenadeCraftingMap = new HashMap<>();
        int amtOfGrenadeCrafting = buf.readInt();
        for (int i = 0; i < amtOfGrenadeCrafting; i++) {
            GrenadeCrafting grenadeCrafting = GrenadeCrafting.readFromBuf(buf);
            grenadeCraftingMap.put(grenadeCrafting.getGrenade(), grenadeCrafting);
        }

        Map<ItemMagazine, MagazineConfig> magazineConfigMap = new HashMap<>();
        int amtOfMagazineConfigs = buf.readInt();
        for (int i = 0; i < amtOfMagazineConfigs; i++) {
            MagazineConfig magazineConfig = MagazineConfig.readFromBuf(buf);
            magazineConfigMap.put(magazineConfig.getMagazine(), magazineConfig);
        }

        // The maps are assigned after construction because the constructor takes only the four
        // scalars.
        CounterGunsConfig counterGunsConfig = new CounterGunsConfig(heWorldDamage, flashBangFlashRadius, headshotDamageMultiplier, highExplosiveAwpAmmoAvailable);
        counterGunsConfig.setGunConfigMap(gunConfigMap);
        counterGunsConfig.grenadeCraftingMap = grenadeCraftingMap;
        counterGunsConfig.gunCraftingMap = gunCraftingMap;
        counterGunsConfig.magazineConfigMap = magazineConfigMap;
        return counterGunsConfig;
    }

    public void setGunConfigMap(Map<Class<? extends ItemGun>, GunConfig> gunConfigMap) {
        this.gunConfigMap = gunConfigMap;
    }

    /**
     * Default stacks are turned into strings so the config file shows the built-in recipe;
     * whatever the file then holds replaces it.
     */
    public void addCraftingForGun(ItemGun gun, List<ItemStack> crafting, Configuration config) {
        String[] defaultValues = new String[crafting.size()];
        for (int i = 0; i < crafting.size(); i++) {
            defaultValues[i] = ItemStackHelper.createParseForItemStack(crafting.get(i));
        }

        String[] list = config.getStringList("Crafting for gun: " + gun.func_77658_a(), "Gun Crafting", defaultValues, "ItemStack pattern: [stacksize]x[unlocalizedname]@[metadata]|[nbt as json] e.g. 1xminecaft:stone@0|null");

        // Reassigns the parameter, so the caller's list is left unchanged.
        crafting = new ArrayList<>();
        for (String s : list) {
            try {
                crafting.add(ItemStackHelper.parse(s));
            } catch (ItemStackHelper.InvalidStackDefinition invalidStackDefinition) {
                // A malformed entry aborts loading with an unchecked exception wrapping the parse
                // error.
                throw new RuntimeException(invalidStackDefinition);
            }
        }

        // Pads to exactly 4 slots with null; e.g. 2 parsed stacks give [a, b, null, null]. The
        // check below therefore only trips when the file lists 5 or more stacks.
        for (int i = crafting.size(); i < 4; i++) {
            crafting.add(null);
        }

        if (crafting.size() > 4) {
            throw new IllegalArgumentException("A gun can't afford to be crafted with more than 4 ItemStacks!");
        }

        // Replaces any recipe stored earlier for the same gun.
        gunCraftingMap.put(gun, new GunCrafting(gun, crafting));
    }

    /**
     * Same flow as addCraftingForGun under its own category and key prefix, likewise padded with
     * null to 4 slots.
     */
    public void addCraftingForGrenade(ItemGrenade grenade, List<ItemStack> crafting, Configuration config) {
        String[] defaultValues = new String[crafting.size()];
        for (int i = 0; i < crafting.size(); i++) {
            defaultValues[i] = ItemStackHelper.createParseForItemStack(crafting.get(i));
        }

        String[] list = config.getStringList("Crafting for grenade: " + grenade.func_77658_a(), "Grenade Crafting", defaultValues, "ItemStack pattern: [stacksize]x[unlocalizedname]@[metadata]|[nbt as json] e.g. 1xminecaft:stone@0|null");

        crafting = new ArrayList<>();
        for (String s : list) {
            try {
                crafting.add(ItemStackHelper.parse(s));
            } catch (ItemStackHelper.InvalidStackDefinition invalidStackDefinition) {
                throw new RuntimeException(invalidStackDefinition);
            }
        }

        for (int i = crafting.size(); i < 4; i++) {
            crafting.add(null);
        }

        if (crafting.size() > 4) {
            throw new IllegalArgumentException("A grenade can't afford to be crafted with more than 4 ItemStacks!");
        }

        grenadeCraftingMap.put(grenade, new GrenadeCrafting(grenade, crafting));
    }

    /**
     * Reads two recipes for a magazine: the magazine itself, padded to 3 slots, and its shells,
     * padded to 4. Padding uses the empty stack, not null as gun and grenade recipes do.
     * Larger lists throw IllegalArgumentException.
     */
    public void addMagazineConfig(ItemMagazine magazine, List<ItemStack> crafting, List<ItemStack> shellCrafting, Configuration config) {

        // The magazine and shell recipes are read from separate categories and keys, the magazine
        // first.
        String[] defaultValues = new String[crafting.size()];
        for (int i = 0; i < crafting.size(); i++) {
            defaultValues[i] = ItemStackHelper.createParseForItemStack(crafting.get(i));
        }

        String[] list = config.getStringList("Crafting for magazine: " + magazine.func_77658_a(), "Magazine Crafting", defaultValues, "ItemStack pattern: [stacksize]x[unlocalizedname]@[metadata]|[nbt as json] e.g. 1xminecaft:stone@0|null");

        crafting = new ArrayList<>();
        for (String s : list) {
            try {
                crafting.add(ItemStackHelper.parse(s));
            } catch (ItemStackHelper.InvalidStackDefinition invalidStackDefinition) {
                throw new RuntimeException(invalidStackDefinition);
            }
        }

        defaultValues = new String[shellCrafting.size()];
        for (int i = 0; i < shellCrafting.size(); i++) {
            defaultValues[i] = ItemStackHelper.createParseForItemStack(shellCrafting.get(i));
        }

        list = config.getStringList("Crafting for shells for magazine: " + magazine.func_77658_a(), "Magazine Shell Crafting", defaultValues,
                "ItemStack pattern: [stacksize]x[unlocalizedname]@[metadata]|[nbt as json] e.g. 1xminecaft:stone@0|null");

        shellCrafting = new ArrayList<>();
        for (String s : list) {
            try {
                shellCrafting.add(ItemStackHelper.parse(s));
            } catch (ItemStackHelper.InvalidStackDefinition invalidStackDefinition) {
                throw new RuntimeException(invalidStackDefinition);
            }
        }


        // Padding runs before the size checks; e.g. 1 magazine stack becomes [a, empty, empty].
        // Only a file with 4 or more magazine entries, or 5 or more shell entries, throws.
        for (int i = crafting.size(); i < 3; i++) {
            crafting.add(ItemStack.field_190927_a);
        }
        for (int i = shellCrafting.size(); i < 4; i++) {
            shellCrafting.add(ItemStack.field_190927_a);
        }

        if (crafting.size() > 3) {
            throw new IllegalArgumentException("A magazine can't afford more than 3 ItemStacks to be crafted");
        }

        if (shellCrafting.size() > 4) {
            throw new IllegalArgumentException("A magazine's shell can't afford more than 4 ItemStacks to be crafted");
        }

        // Replaces any configuration stored earlier for the same magazine.
        magazineConfigMap.put(magazine, new MagazineConfig(magazine, crafting, shellCrafting));
    }
}
