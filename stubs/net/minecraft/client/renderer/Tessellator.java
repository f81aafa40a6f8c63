// Stand-in for Minecraft 1.11.2's Tessellator (host API used by counter_guns): draw() hands the shapes to the frame log.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final VertexBuffer buffer = new VertexBuffer();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public VertexBuffer func_178180_c() {
        return buffer;
    }

    /** draw */
    public void func_78381_a() {
        buffer.finish();
    }
}
