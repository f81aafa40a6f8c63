// Stand-in for Minecraft 1.11.2's KeyBinding (host API used by counter_guns); not the game's code.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String description;
    private boolean down;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        ALL.add(this);
    }

    /** isKeyDown: held now. */
    public boolean func_151470_d() {
        return down;
    }

    /** isPressed: consumes one press made since the last call. */
    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** getKeyDescription */
    public String func_151464_g() {
        return description;
    }

    /** Host: the key went down or up (a press counts when it goes down). */
    public void setDown(boolean d) {
        if (d && !down) presses++;
        down = d;
    }

    /** unPressAllKeys */
    public static void func_74506_a() {
        for (KeyBinding k : ALL) {
            k.down = false;
            k.presses = 0;
        }
    }
}
