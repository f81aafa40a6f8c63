/*
 * Five movement states, from standing still to jumping.
 */
package de.ixralia.counter_guns.util;

public enum EnumMovement {

    STANDING, WALKING, SNEAKING, RUNNING, JUMPING

}
