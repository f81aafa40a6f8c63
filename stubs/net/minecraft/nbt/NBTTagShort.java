// Stand-in for Minecraft 1.11.2's NBTTagShort (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    private final short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTTagShort func_74737_b() {
        return new NBTTagShort(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
