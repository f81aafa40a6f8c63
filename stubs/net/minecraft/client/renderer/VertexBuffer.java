// Stand-in for Minecraft 1.11.2's VertexBuffer (host API used by counter_guns): collects vertices; each finished primitive goes to the frame log.
package net.minecraft.client.renderer;

import host.Frame;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class VertexBuffer {
    private final List<double[]> vertices = new ArrayList<>();
    private int mode;
    private VertexFormat format;
    private double[] next = new double[4];
    private int color = -1;

    /** begin: the GL mode (1 lines, 4 triangles, 7 quads) and the vertex format. */
    public void func_181668_a(int glMode, VertexFormat format) {
        mode = glMode;
        this.format = format;
        vertices.clear();
    }

    /** pos */
    public VertexBuffer func_181662_b(double x, double y, double z) {
        next = new double[]{x, y, z, -1};
        return this;
    }

    /** tex */
    public VertexBuffer func_187315_a(double u, double v) {
        return this;
    }

    /** color */
    public VertexBuffer func_181669_b(int r, int g, int b, int a) {
        color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        next[3] = color;
        vertices.add(next);
    }

    void finish() {
        int n = mode == 7 ? 4 : mode == 4 ? 3 : mode == 1 ? 2 : Math.max(1, vertices.size());
        for (int i = 0; i + n <= vertices.size(); i += n) Frame.shape(vertices.subList(i, i + n), format.color ? (Integer) (int) vertices.get(i)[3] : null);
        vertices.clear();
    }
}
