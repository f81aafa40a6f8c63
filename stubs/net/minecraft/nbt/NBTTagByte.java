// Stand-in for Minecraft 1.11.2's NBTTagByte (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTTagByte func_74737_b() {
        return new NBTTagByte(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
