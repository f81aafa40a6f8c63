// Stand-in for Minecraft 1.11.2's MathHelper (host API used by counter_guns); not the game's code.
package net.minecraft.util.math;

/**
 * Sine and cosine are exact here, unlike the game's 65536-step lookup table.
 */
public class MathHelper {
    public static float func_76126_a(float f) {
        return (float) Math.sin(f);
    }

    public static float func_76134_b(float f) {
        return (float) Math.cos(f);
    }

    public static float func_76133_a(double d) {
        return (float) Math.sqrt(d);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static int func_76123_f(float f) {
        return (int) Math.ceil(f);
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float func_76131_a(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }
}
