/*
 * Mutable pair of a zoom level and its factor; ClientProxy saves it on a shot and restores it to
 * re-zoom.
 */
package de.ixralia.counter_guns.client;

public class ZoomScopeInformation {

    public EnumZoomScope scope;
    public float zoom;

    public ZoomScopeInformation(EnumZoomScope scope, float zoom) {
        this.scope = scope;
        this.zoom = zoom;
    }
}
