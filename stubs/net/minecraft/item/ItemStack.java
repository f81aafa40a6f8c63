// Stand-in for Minecraft 1.11.2's ItemStack (host API used by counter_guns); not the game's code.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    /** The empty stack: no item, count 0. Empty slots hold this very instance. */
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int field_77994_a;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        field_77994_a = count;
        itemDamage = Math.max(0, meta);
    }

    /** Reads what func_77955_b wrote: id (registry name), Count, Damage, tag. An unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this(Item.func_111206_d(nbt.func_74779_i("id")), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) stackTagCompound = nbt.func_74775_l("tag");
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound);
        return nbt;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || field_77994_a <= 0;
    }

    /** The item; air for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        field_77994_a = count;
    }

    public void func_190917_f(int n) {
        field_77994_a += n;
    }

    public void func_190918_g(int n) {
        field_77994_a -= n;
    }

    /** Takes up to n off this stack and returns them as a new stack. */
    public ItemStack func_77979_a(int n) {
        int k = Math.min(n, field_77994_a);
        ItemStack split = func_77946_l();
        split.field_77994_a = k;
        field_77994_a -= k;
        return split;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound nbt) {
        stackTagCompound = nbt;
    }

    /** A deep copy (the tag too); the empty stack copies to itself. */
    public ItemStack func_77946_l() {
        if (this == field_190927_a) return this;
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1;
    }

    /** The display name: a "display" tag's Name if set, else the item's translated name. */
    public String func_82833_r() {
        NBTTagCompound display = stackTagCompound == null ? null : stackTagCompound.func_74775_l("display");
        return display != null && display.func_150297_b("Name", 8) ? display.func_74779_i("Name") : func_77973_b().func_77653_i(this);
    }

    /** Same item and metadata. */
    public boolean func_77969_a(ItemStack o) {
        return !o.func_190926_b() && item == o.item && itemDamage == o.itemDamage;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b() || !a.func_190926_b() && !b.func_190926_b() && Objects.equals(a.stackTagCompound, b.stackTagCompound);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (item == null ? "air" : item.func_77658_a()) + "@" + itemDamage + (stackTagCompound == null ? "" : stackTagCompound.toString());
    }
}
