// Stand-in for LWJGL 2's Mouse (host API used by counter_guns): no device; host.Input sets what the mouse did.
package org.lwjgl.input;

public class Mouse {
    private static int dx, dy, wheel;
    /** Host: movement given since the last client tick; it becomes this tick's event movement when the tick starts. */
    public static int pendingDX, pendingDY;
    /** Host: the cursor in scaled screen coordinates, and the button of the current click event (-1: none). */
    public static int x, y, eventButton = -1;

    public static int getEventDX() {
        return dx;
    }

    public static int getEventDY() {
        return dy;
    }

    /** The wheel movement since the last call. */
    public static int getDWheel() {
        int w = wheel;
        wheel = 0;
        return w;
    }

    /** Host: the wheel turned. */
    public static void scroll(int d) {
        wheel += d;
    }

    /** Host: the client tick starts. */
    public static void nextTick() {
        dx = pendingDX;
        dy = pendingDY;
        pendingDX = pendingDY = 0;
    }
}
