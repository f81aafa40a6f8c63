/*
 * Wraps one NBT compound and gives typed getters and setters plus read-modify-write arithmetic on
 * its keys. Built from a stack, it first makes sure the stack has a compound, so edits land on
 * that stack. Float arrays have no tag type of their own and travel as int arrays of raw bits.
 */
package de.ixralia.counter_guns.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class NBTTagHelper {

    /**
     * Every method reads and writes this one compound; it is set once in the constructor and never
     * replaced.
     */
    private final NBTTagCompound nbt;

    public NBTTagHelper(NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    public NBTTagHelper(ItemStack stack) {
        // When the stack has no tag, an empty compound is attached first, and the helper then
        // wraps the stack's compound.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        nbt = stack.func_77978_p();
    }

    public byte addByte(String key, byte amt) {
        // The sum is cast back to a byte, so it wraps: 120 plus 10 stores -126.
        nbt.func_74774_a(key, (byte) (nbt.func_74771_c(key) + amt));
        // The method reads the stored value again and returns it, so callers get the new total.
        return nbt.func_74771_c(key);
    }

    public short addShort(String key, short amt) {
        nbt.func_74777_a(key, (short) (nbt.func_74765_d(key) + amt));
        return nbt.func_74765_d(key);
    }

    public int addInt(String key, int amt) {
        // Int addition wraps on overflow without any cast.
        nbt.func_74768_a(key, nbt.func_74762_e(key) + amt);
        return nbt.func_74762_e(key);
    }

    public long addLong(String key, long amt) {
        nbt.func_74772_a(key, nbt.func_74763_f(key) + amt);
        return nbt.func_74763_f(key);
    }

    public double addDouble(String key, double amt) {
        nbt.func_74780_a(key, nbt.func_74769_h(key) + amt);
        return nbt.func_74769_h(key);
    }

    public byte decrByte(String key, byte amt) {
        // Negation happens before the add, so an amt of -128 casts back to -128 and gets added.
        return addByte(key, (byte) -amt);
    }

    public short decrShort(String key, short amt) {
        return addShort(key, (short) -amt);
    }

    public int decrInt(String key, int amt) {
        // An amt of Integer.MIN_VALUE negates to itself, yet the wrapped sum equals the wrapped
        // difference.
        return addInt(key, -amt);
    }

    public long decrLong(String key, long amt) {
        return addLong(key, -amt);
    }

    public double decrDouble(String key, double amt) {
        return addDouble(key, -amt);
    }

    public boolean negateBoolean(String key) {
        // The flag is flipped, and the method returns its new value.
        nbt.func_74757_a(key, !nbt.func_74767_n(key));
        return nbt.func_74767_n(key);
    }

    public void setBoolean(String key, boolean value) {
        nbt.func_74757_a(key, value);
    }

    public void setByte(String key, byte value) {
        nbt.func_74774_a(key, value);
    }

    public void setShort(String key, short value) {
        nbt.func_74777_a(key, value);
    }

    public void setInteger(String key, int value) {
        nbt.func_74768_a(key, value);
    }

    public void setLong(String key, long value) {
        nbt.func_74772_a(key, value);
    }

    public void setDouble(String key, double value) {
        nbt.func_74780_a(key, value);
    }

    public void setByteArray(String key, byte[] value) {
        nbt.func_74773_a(key, value);
    }

    public void setIntArray(String key, int[] value) {
        nbt.func_74783_a(key, value);
    }

    /**
     * NBT has no float array tag, so the floats' bits are stored as an int array under the key.
     */
    public void setFloatArray(String key, float[] value) {
        int[] bits = new int[value.length];
        // floatToIntBits folds every NaN into one bit pattern, but every other value round-trips
        // exactly.
        for (int i = 0; i < value.length; i++) bits[i] = Float.floatToIntBits(value[i]);
        nbt.func_74783_a(key, bits);
    }

    public void setTag(String key, NBTBase value) {
        nbt.func_74782_a(key, value);
    }

    public boolean getBoolean(String key) {
        return nbt.func_74767_n(key);
    }

    public byte getByte(String key) {
        return nbt.func_74771_c(key);
    }

    public short getShort(String key) {
        return nbt.func_74765_d(key);
    }

    public int getInteger(String key) {
        return nbt.func_74762_e(key);
    }

    public long getLong(String key) {
        return nbt.func_74763_f(key);
    }

    public double getDouble(String key) {
        return nbt.func_74769_h(key);
    }

    public byte[] getByteArray(String key) {
        return nbt.func_74770_j(key);
    }

    public int[] getIntArray(String key) {
        return nbt.func_74759_k(key);
    }

    public float[] getFloatArray(String key) {
        // Reverses setFloatArray, so the result has as many elements as the stored ints, e.g.
        // 1065353216 reads as 1.0f.
        int[] bits = nbt.func_74759_k(key);
        float[] value = new float[bits.length];
        for (int i = 0; i < bits.length; i++) value[i] = Float.intBitsToFloat(bits[i]);
        return value;
    }

    public NBTBase getTag(String key) {
        return nbt.func_74781_a(key);
    }
}
