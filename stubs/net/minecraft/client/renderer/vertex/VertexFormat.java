// Stand-in for Minecraft 1.11.2's VertexFormat (host API used by counter_guns): only whether vertices carry a colour.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    public final boolean color;

    public VertexFormat(boolean color) {
        this.color = color;
    }
}
