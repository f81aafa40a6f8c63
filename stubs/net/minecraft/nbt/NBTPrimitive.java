// Stand-in for Minecraft 1.11.2's NBTPrimitive (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    abstract Number num();

    public long func_150291_c() {
        return num().longValue();
    }

    public int func_150287_d() {
        return num().intValue();
    }

    public short func_150289_e() {
        return num().shortValue();
    }

    public byte func_150290_f() {
        return num().byteValue();
    }

    public double func_150286_g() {
        return num().doubleValue();
    }
}
