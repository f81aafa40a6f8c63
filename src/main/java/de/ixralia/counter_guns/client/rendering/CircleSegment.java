/*
 * Describes an angular slice of a circle by start angle and sweep, and tests whether integer
 * points fall within it.
 */
package de.ixralia.counter_guns.client.rendering;

public class CircleSegment {

    public final double offset;
    public final double length;

    public CircleSegment(double offset, double length) {
        // Only the start is reduced modulo 2π; e.g. 7.0 becomes about 0.717.
        this.offset = offset % (2 * Math.PI);
        this.length = length;
    }

    public boolean contains(int x, int y, double circleRadius) {
        // angle of the point, normalised to [0, 2π)
        double angle = (Math.atan2(y, x) + 2 * Math.PI) % (2 * Math.PI);

        return angle >= offset && angle < offset + length && x * x + y * y <= circleRadius * circleRadius;
    }
}
