// Stand-in for Minecraft 1.11.2's NBTTagList (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    public byte func_74732_a() {
        return 9;
    }

    /** Tags of another type than the first one are not added. */
    public void func_74742_a(NBTBase tag) {
        // Drops a tag of a different type silently, whereas the game also logs a warning when it
        // refuses one.
        if (list.isEmpty() || list.get(0).func_74732_a() == tag.func_74732_a()) list.add(tag);
    }

    public int func_74745_c() {
        return list.size();
    }

    public int func_150303_d() {
        return list.isEmpty() ? 0 : list.get(0).func_74732_a();
    }

    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase t : list) copy.list.add(t.func_74737_b());
        return copy;
    }

    @Override
    public boolean func_82582_d() {
        return list.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList l && l.list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) b.append(i > 0 ? "," : "").append(list.get(i));
        return b.append(']').toString();
    }
}
