// Stand-in for Minecraft 1.11.2's NBTTagDouble (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
