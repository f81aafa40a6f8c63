// Stand-in for Minecraft 1.11.2's NBTBase (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

/** A tag: value equality, deep copy, and a string form that JsonToNBT reads back. */
public abstract class NBTBase {
    /** Type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && o.getClass() == getClass() && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
