// Stand-in for Forge's ByteBufUtils (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /** A varint byte length, then the UTF-8 bytes. */
    public static void writeUTF8String(ByteBuf buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int n = bytes.length;
        while ((n & ~0x7F) != 0) {
            buf.writeByte(n & 0x7F | 0x80);
            n >>>= 7;
        }
        buf.writeByte(n);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        int n = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = buf.readByte();
            n |= (b & 0x7F) << shift;
        }
        byte[] bytes = new byte[n];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The stack as its NBT (item, count, damage, tag) in text form; an empty stack as "". */
    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        writeUTF8String(buf, stack.func_190926_b() ? "" : stack.func_77955_b(new NBTTagCompound()).toString());
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        String s = readUTF8String(buf);
        try {
            return s.isEmpty() ? ItemStack.field_190927_a : new ItemStack(JsonToNBT.func_180713_a(s));
        } catch (NBTException e) {
            throw new IllegalArgumentException("Bad item stack in packet: " + s, e);
        }
    }
}
