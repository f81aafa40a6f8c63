// Stand-in for Minecraft 1.11.2's NBTTagLong (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTTagLong func_74737_b() {
        return new NBTTagLong(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "L";
    }
}
