/*
 * Runs a five-slot crafting table where slot 0 holds the input, slots 1 to 3 the ingredients and
 * slot 4 the result. update recomputes slot 4 in one of three modes: crafting a chosen magazine
 * for a gun in slot 0, refilling a magazine in slot 0 with shells, or making shells from that
 * magazine's shell recipe. setMagazineTypeInArrayList sets the gun-mode choice, which stays in
 * fields between updates. Taking from slot 4 first consumes the ingredient counts, and on a refill
 * also the input magazine, before the parent removes the result.
 */
package de.ixralia.counter_guns.inventory;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.guns.standard_bullet.ItemGunStandardBullet;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.item.shell.ItemShell;
import de.ixralia.counter_guns.registry.MagazineRegistry;
import de.ixralia.counter_guns.util.ItemStackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MagazineTableInventory extends AbstractInventory {

    /**
     * Magazines matching the caliber of the gun in slot 0, filled by setMagazineTypeInArrayList;
     * while this list is non-empty, update works in gun mode whatever slot 0 holds.
     */
    private List<MagazineRegistry.MagazineRegistryEntry> magazinesToChoose = new ArrayList<>();
    /**
     * Index into magazinesToChoose, where -1 means none chosen; update and the slot-4 removal both
     * check its range before using it.
     */
    private int currentMagazineChosenID = -1;

    public MagazineTableInventory(EntityPlayer player, World world, BlockPos pos) {
        super(player, world, pos, 5);
    }

    @Override
    public String getStandardName() {
        return "Magazine Table";
    }

    @Override
    public void update() {
        if (!magazinesToChoose.isEmpty()) {
            // An out-of-range choice, including the initial -1, leaves no result even though
            // magazines are listed.
            if (currentMagazineChosenID < 0 || currentMagazineChosenID >= magazinesToChoose.size()) {
                slots[4] = ItemStack.field_190927_a;
                return;
            }
            MagazineRegistry.MagazineRegistryEntry chosen = magazinesToChoose.get(currentMagazineChosenID);
            // The result is a fresh single magazine, produced only when slots 1 to 3 meet that
            // magazine's configured recipe.
            if (fitsCraftingWishes(CounterGuns.proxy.getConfig().magazineConfigMap.get(chosen.magazine).getCrafting())) {
                slots[4] = new ItemStack(chosen.magazine);
            } else {
                slots[4] = ItemStack.field_190927_a;
            }
        } else if (slots[0].func_77973_b() instanceof ItemMagazine) {
            // Refill or shell mode: the magazine in slot 0 decides which shells and which caliber
            // are used.
            ItemMagazine mag = (ItemMagazine) slots[0].func_77973_b();
            // When the config disables this magazine, update empties slot 4 and returns.
            if (mag == CounterGuns.m_0_338_explosive && !CounterGuns.config.highExplosiveAwpAmmoAvailable) {
                slots[4] = ItemStack.field_190927_a;
                return;
            }
            MagazineRegistry.MagazineRegistryEntry entry = MagazineRegistry.INSTANCE.getEntryForMagazine(mag);

            // Builds the refill recipe from the ammo type's default shell, with as many shells as
            // the magazine holds, tagged with the magazine's caliber; for example, a 30-round
            // magazine needs at least 30 such shells in slot 1.
            ItemShell defaultShell = mag.getAmmoType(user, user.field_70170_p, slots[0]).getDefaultShell();
            ItemStack itemStack = new ItemStack(defaultShell, mag.getMagazineSize());
            defaultShell.setCaliber(itemStack, mag.getCaliber());

            // Slots 2 and 3 must hold the empty stack for a refill.
            List<ItemStack> list = Arrays.asList(itemStack, ItemStack.field_190927_a, ItemStack.field_190927_a);

            if (fitsCraftingWishes(list)) {
                // The result is a copy of the input magazine set to full and given slot 1's stack
                // as its loaded shells; slot 0 itself stays unchanged until the result is taken.
                slots[4] = slots[0].func_77946_l();
                mag.setRemainingBullets(slots[4], user, user.field_70170_p, mag.getMagazineSize());
                mag.setLoadedShellStack(slots[4], user, world, slots[1]);
            } else if (fitsCraftingWishes(CounterGuns.proxy.getConfig().magazineConfigMap.get(entry.magazine).getShellCrafting().subList(1, 4))) {
                slots[4] = CounterGuns.proxy.getConfig().magazineConfigMap.get(entry.magazine).getShellCrafting().get(0).func_77946_l();
                ((ItemShell) slots[4].func_77973_b()).setCaliber(slots[4], mag.getCaliber());
            } else {
                slots[4] = ItemStack.field_190927_a;
            }
        } else {
            slots[4] = ItemStack.field_190927_a;
        }
    }

    /**
     * Compares each entry of craft with slots 1, 2 and 3 in order and succeeds only if all three
     * slots match. A slot matches when the helper finds the two stacks equal, its count is at
     * least the entry's (not checked if either is the empty stack), and, with a magazine in slot 0
     * and shells on both sides, the shell's caliber equals the magazine's. A list shorter than
     * three entries never passes, because the flags it does not reach stay false.
     */
    private boolean fitsCraftingWishes(List<ItemStack> craft) {
        int i = 1;
        boolean[] slotMatches = new boolean[3];
        for (ItemStack crafting : craft) {
            ItemStack currentIn = func_70301_a(i);
            if (ItemStackHelper.areItemStacksEqual(crafting, currentIn, true)) {
                boolean enoughItems = true;
                boolean caliberMatches = true;

                if (slots[0].func_77973_b() instanceof ItemMagazine) {
                    if (crafting.func_77973_b() instanceof ItemShell && currentIn.func_77973_b() instanceof ItemShell) {
                        caliberMatches = ((ItemMagazine) slots[0].func_77973_b()).getCaliber() ==
                                ((ItemShell) currentIn.func_77973_b()).getCaliber(currentIn);
                    }
                }
                // Identity comparison with the empty stack. The count is checked only when both
                // stacks are non-empty.
                if (currentIn != ItemStack.field_190927_a && crafting != ItemStack.field_190927_a) {
                    enoughItems = currentIn.func_190916_E() >= crafting.func_190916_E();
                }
                if (enoughItems && caliberMatches) {
                    slotMatches[i - 1] = true;
                }
            }
            i++;
        }
        return slotMatches[0] && slotMatches[1] && slotMatches[2];
    }

    /**
     * Picks a magazine for gun mode. A type other than -1 reloads the list from the registry by
     * the gun's caliber when slot 0 holds a standard-bullet gun, and stores the type only if it is
     * in range and is not the config-disabled explosive magazine; otherwise the previous choice
     * stays. -1 empties the list and clears the choice, which returns update to checking slot 0.
     */
    public void setMagazineTypeInArrayList(int type) {
        ItemStack stack0 = func_70301_a(0);
        if (type != -1) {
            if (stack0 != ItemStack.field_190927_a && stack0.func_77973_b() instanceof ItemGunStandardBullet) {
                ItemGunStandardBullet gun = (ItemGunStandardBullet) stack0.func_77973_b();
                magazinesToChoose = MagazineRegistry.INSTANCE.findMagazines(gun.matchingCaliber());
                if (type >= 0 && type < magazinesToChoose.size() &&
                        !(magazinesToChoose.get(type).magazine == CounterGuns.m_0_338_explosive &&
                        !CounterGuns.config.highExplosiveAwpAmmoAvailable)) {
                    currentMagazineChosenID = type;
                }
            }
        } else {
            magazinesToChoose.clear();
            currentMagazineChosenID = -1;
        }
    }

    /**
     * Removing from slot 4 means taking the result, so the ingredients are used up first; removals
     * from other slots go straight to the parent.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (index == 4) {
            if (magazinesToChoose != null && currentMagazineChosenID != -1 && currentMagazineChosenID < magazinesToChoose.size()) {
                MagazineRegistry.MagazineRegistryEntry chosen = magazinesToChoose.get(currentMagazineChosenID);
                // Subtracts each recipe entry's count from its slot, leaving any slot alone where
                // either side is the empty stack. The recursive calls use indices 1 to 3, so they
                // skip both slot-4 branches.
                for (int i = 1; i < 4; i++) {
                    ItemStack currentIn = func_70301_a(i);
                    ItemStack crafting = CounterGuns.proxy.getConfig().magazineConfigMap.get(chosen.magazine).getCrafting().get(i - 1);
                    if (crafting != ItemStack.field_190927_a && currentIn != ItemStack.field_190927_a) {
                        func_70298_a(i, crafting.func_190916_E());
                    }
                }
            }
        }

        // Magazine modes, with the shell-refill recipe as the default, as in update.
        if (index == 4 && slots[0] != null && slots[0].func_77973_b() instanceof ItemMagazine) {
            ItemMagazine mag = (ItemMagazine) slots[0].func_77973_b();
            List<ItemStack> refill = Arrays.asList(new ItemStack(mag.getAmmoType(user, user.field_70170_p, slots[0]).getDefaultShell(), mag.getMagazineSize()), ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a);
            // A result that is not a shell is the refilled magazine, so the input magazine in slot
            // 0 is consumed; a shell result keeps slot 0 and uses the shell recipe instead.
            if (!(slots[index].func_77973_b() instanceof ItemShell)) {
                slots[0] = ItemStack.field_190927_a;
            } else {
                refill = CounterGuns.proxy.getConfig().magazineConfigMap.get(mag).getShellCrafting().subList(1, 4);
            }

            // Only the first three recipe entries are read; for example, refilling a 30-round
            // magazine removes 30 shells from slot 1.
            for (int i = 0; i < 3; i++) {
                if (slots[i + 1] != ItemStack.field_190927_a && refill.get(i) != ItemStack.field_190927_a) {
                    func_70298_a(i + 1, refill.get(i).func_190916_E());
                }
            }
        }
        // The parent removes the result itself from slot 4 last.
        return super.func_70298_a(index, count);
    }
}
