// Stand-in for Minecraft 1.11.2's TextComponentTranslation (host API used by counter_guns); not the game's code.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

/** A language key and its arguments, translated when read (with the stand-in's one language file). */
public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150254_d() {
        return I18n.func_135052_a(key, args);
    }

    public String func_150260_c() {
        return func_150254_d();
    }

    @Override
    public String toString() {
        return func_150254_d();
    }
}
