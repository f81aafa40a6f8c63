/*
 * Three hit outcomes, declared in ordinal order BODY, HEAD, NONE.
 */
package de.ixralia.counter_guns.guns;

public enum HitType {
    BODY,
    HEAD,
    NONE
}
