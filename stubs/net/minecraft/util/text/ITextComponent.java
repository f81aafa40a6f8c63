// Stand-in for Minecraft 1.11.2's ITextComponent (host API used by counter_guns); not the game's code.
package net.minecraft.util.text;

public interface ITextComponent {
    /** Text with formatting codes (plain here: no styles). */
    String func_150254_d();

    /** Plain text. */
    String func_150260_c();
}
