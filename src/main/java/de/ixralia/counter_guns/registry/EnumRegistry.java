/*
 * Names three registry kinds, for guns, magazines and grenades, as plain constants with no fields
 * or behaviour.
 */
package de.ixralia.counter_guns.registry;

public enum EnumRegistry {
    GUN_REGISTRY,
    MAGAZINE_REGISTRY,
    GRENADE_REGISTRY
}
