// Stand-in for Minecraft 1.11.2's DefaultVertexFormats (host API used by counter_guns); not the game's code.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION_COLOR */
    public static final VertexFormat field_181706_f = new VertexFormat(true);
    /** POSITION_TEX */
    public static final VertexFormat field_181707_g = new VertexFormat(false);
}
