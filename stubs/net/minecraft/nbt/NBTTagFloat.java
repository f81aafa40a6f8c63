// Stand-in for Minecraft 1.11.2's NBTTagFloat (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTTagFloat func_74737_b() {
        return new NBTTagFloat(data);
    }

    Number num() {
        return data;
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
