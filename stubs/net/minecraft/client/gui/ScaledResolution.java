// Stand-in for Minecraft 1.11.2's ScaledResolution (host API used by counter_guns); not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width, height;

    /** The largest scale that keeps at least 320 x 240 scaled pixels (GUI scale "auto"). */
    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) scale++;
        width = (int) Math.ceil(mc.field_71443_c / (double) scale);
        height = (int) Math.ceil(mc.field_71440_d / (double) scale);
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
