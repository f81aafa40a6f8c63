// Stand-in for Minecraft 1.11.2's JsonToNBT (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Reads the string form that the tags' toString writes, e.g. {a:1,b:2.5f,c:"x",d:[I;1,2],e:[{f:1b}]}. */
public class JsonToNBT {
    private final String s;
    private int i;

    private JsonToNBT(String s) {
        this.s = s;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT p = new JsonToNBT(json);
        NBTBase tag = p.value();
        p.skip();
        if (!(tag instanceof NBTTagCompound) || p.i < p.s.length()) throw p.error("Expected a compound only");
        return (NBTTagCompound) tag;
    }

    private NBTException error(String msg) {
        return new NBTException(msg + " at: " + s.substring(0, Math.min(i, s.length())) + "<--[HERE]");
    }

    private void skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private boolean peek(char c) {
        skip();
        return i < s.length() && s.charAt(i) == c;
    }

    private void expect(char c) throws NBTException {
        if (!peek(c)) throw error("Expected '" + c + "'");
        i++;
    }

    private String quoted() throws NBTException {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (i < s.length() && s.charAt(i) != '"') {
            char c = s.charAt(i++);
            if (c == '\\' && i < s.length()) c = s.charAt(i++);
            b.append(c);
        }
        expect('"');
        return b.toString();
    }

    private String token() throws NBTException {
        skip();
        int start = i;
        while (i < s.length() && ",:[]{}".indexOf(s.charAt(i)) < 0) i++;
        String t = s.substring(start, i).trim();
        if (t.isEmpty()) throw error("Expected a value");
        return t;
    }

    private NBTBase value() throws NBTException {
        if (peek('{')) {
            i++;
            NBTTagCompound c = new NBTTagCompound();
            while (!peek('}')) {
                String key = peek('"') ? quoted() : token();
                expect(':');
                c.func_74782_a(key, value());
                if (!peek(',')) break;
                i++;
            }
            expect('}');
            return c;
        }
        if (peek('[')) {
            i++;
            skip();
            boolean bytes = s.startsWith("B;", i), ints = s.startsWith("I;", i);
            if (bytes || ints) i += 2;
            List<NBTBase> items = new ArrayList<>();
            while (!peek(']')) {
                items.add(value());
                if (!peek(',')) break;
                i++;
            }
            expect(']');
            if (bytes || ints) {
                int[] a = new int[items.size()];
                for (int k = 0; k < a.length; k++) {
                    if (!(items.get(k) instanceof NBTPrimitive n)) throw error("Expected a number in an array");
                    a[k] = n.func_150287_d();
                }
                if (ints) return new NBTTagIntArray(a);
                byte[] b = new byte[a.length];
                for (int k = 0; k < a.length; k++) b[k] = (byte) a[k];
                return new NBTTagByteArray(b);
            }
            NBTTagList list = new NBTTagList();
            for (NBTBase t : items) {
                if (list.func_74745_c() > 0 && list.func_150303_d() != t.func_74732_a()) throw error("Mixed types in a list");
                list.func_74742_a(t);
            }
            return list;
        }
        if (peek('"')) return new NBTTagString(quoted());
        String t = token();
        try {
            char last = Character.toLowerCase(t.charAt(t.length() - 1));
            String n = t.substring(0, t.length() - 1);
            if (t.matches("[-+]?\\d+[bBsSlL]")) {
                return last == 'b' ? new NBTTagByte(Byte.parseByte(n)) : last == 's' ? new NBTTagShort(Short.parseShort(n)) : new NBTTagLong(Long.parseLong(n));
            }
            if (t.matches("[-+]?\\d+")) return new NBTTagInt(Integer.parseInt(t));
            if (t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[fF]")) return new NBTTagFloat(Float.parseFloat(n));
            if (t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[dD]?")) return new NBTTagDouble(Double.parseDouble(last == 'd' ? n : t));
        } catch (NumberFormatException e) {
            throw error("Number out of range");
        }
        if (t.equals("true") || t.equals("false")) return new NBTTagByte((byte) (t.equals("true") ? 1 : 0));
        return new NBTTagString(t);
    }
}
