// Stand-in for Minecraft 1.11.2's NBTTagInt (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTTagInt func_74737_b() {
        return new NBTTagInt(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "";
    }
}
