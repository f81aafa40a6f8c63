// Stand-in for Minecraft 1.11.2's RenderHelper (host API used by counter_guns): lighting switches that draw nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() { }
    public static void func_74518_a() { }
}
