/*
 * Contract for an entity's armed-explosion flag and its countdown in ticks.
 */
package de.ixralia.counter_guns.capability.entity;

public interface ICGEntityCapability {

    void setExplosion(long ticksRemaining);

    boolean isExploding();

    void defuseEntity();

    long getBombTicks();

    void decreaseBombTicks();

}
