/*
 * Zoom levels a scope can be in; NONE means not zoomed, which onClientTick checks each tick.
 */
package de.ixralia.counter_guns.client;

public enum EnumZoomScope {
    NONE,
    ZOOM_ONE,
    ZOOM_TWO
}
