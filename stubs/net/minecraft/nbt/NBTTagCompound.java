// Stand-in for Minecraft 1.11.2's NBTTagCompound (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps its tags in a LinkedHashMap, so copies and printed text list them in the order they were
 * added; the game's compound keeps a HashMap, whose order follows the keys' hashes instead.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        map.put(key, value);
    }

    public NBTBase func_74781_a(String key) {
        return map.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase t = map.get(key);
        return t == null ? 0 : t.func_74732_a();
    }

    /** Type 99 matches any number. */
    public boolean func_150297_b(String key, int type) {
        int t = func_150299_b(key);
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    public void func_74774_a(String key, byte v) {
        map.put(key, new NBTTagByte(v));
    }

    public void func_74777_a(String key, short v) {
        map.put(key, new NBTTagShort(v));
    }

    public void func_74768_a(String key, int v) {
        map.put(key, new NBTTagInt(v));
    }

    public void func_74772_a(String key, long v) {
        map.put(key, new NBTTagLong(v));
    }

    public void func_74780_a(String key, double v) {
        map.put(key, new NBTTagDouble(v));
    }

    public void func_74778_a(String key, String v) {
        map.put(key, new NBTTagString(v));
    }

    public void func_74773_a(String key, byte[] v) {
        map.put(key, new NBTTagByteArray(v));
    }

    public void func_74783_a(String key, int[] v) {
        map.put(key, new NBTTagIntArray(v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    private NBTPrimitive num(String key) {
        return map.get(key) instanceof NBTPrimitive p ? p : new NBTTagByte((byte) 0);
    }

    public byte func_74771_c(String key) {
        return num(key).func_150290_f();
    }

    public short func_74765_d(String key) {
        return num(key).func_150289_e();
    }

    public int func_74762_e(String key) {
        return num(key).func_150287_d();
    }

    public long func_74763_f(String key) {
        return num(key).func_150291_c();
    }

    public double func_74769_h(String key) {
        return num(key).func_150286_g();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        return map.get(key) instanceof NBTTagString s ? s.func_150285_a_() : "";
    }

    public byte[] func_74770_j(String key) {
        return map.get(key) instanceof NBTTagByteArray a ? a.func_150292_c() : new byte[0];
    }

    public int[] func_74759_k(String key) {
        return map.get(key) instanceof NBTTagIntArray a ? a.func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        return map.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public boolean func_82582_d() {
        return map.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound c && c.map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            String k = e.getKey();
            if (b.length() > 1) b.append(',');
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : new NBTTagString(k).toString()).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
}
