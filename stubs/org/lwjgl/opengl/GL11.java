// Stand-in for LWJGL 2's GL11 (host API used by counter_guns): no GL; keeps the modelview matrix stack so the frame log can place what is drawn.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public class GL11 {
    /** Rows of a 3 x 4 affine matrix. */
    private static double[] m = identity();
    private static final Deque<double[]> stack = new ArrayDeque<>();

    private static double[] identity() {
        return new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};
    }

    public static void glPushMatrix() {
        stack.push(m.clone());
    }

    public static void glPopMatrix() {
        if (!stack.isEmpty()) m = stack.pop();
    }

    public static void glTranslated(double x, double y, double z) {
        multiply(new double[]{1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z});
    }

    public static void glScaled(double x, double y, double z) {
        multiply(new double[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0});
    }

    /** Host (glRotatef): degrees about the axis. */
    public static void glRotatef(float angle, float x, float y, float z) {
        double l = Math.sqrt(x * x + y * y + z * z), a = Math.toRadians(angle), c = Math.cos(a), s = Math.sin(a), t = 1 - c;
        if (l == 0) return;
        double u = x / l, v = y / l, w = z / l;
        multiply(new double[]{t * u * u + c, t * u * v - s * w, t * u * w + s * v, 0, t * u * v + s * w, t * v * v + c, t * v * w - s * u, 0,
                t * u * w - s * v, t * v * w + s * u, t * w * w + c, 0});
    }

    public static void glColor3f(float r, float g, float b) {
    }

    private static void multiply(double[] b) {
        double[] r = new double[12];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 4; j++) r[i * 4 + j] = m[i * 4] * b[j] + m[i * 4 + 1] * b[4 + j] + m[i * 4 + 2] * b[8 + j] + (j == 3 ? m[i * 4 + 3] : 0);
        m = r;
    }

    /** Host: a point through the current matrix. */
    public static double[] transform(double x, double y, double z) {
        double[] r = new double[3];
        for (int i = 0; i < 3; i++) r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
        return r;
    }

    /** Host: a new frame starts with the identity matrix. */
    public static void reset() {
        m = identity();
        stack.clear();
    }
}
