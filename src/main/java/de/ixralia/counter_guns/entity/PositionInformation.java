/*
 * Holds a snapshot of an entity's previous and current coordinates plus an eye height, all in
 * public mutable fields. It is built either from raw values or by copying straight from an entity.
 */
package de.ixralia.counter_guns.entity;

import net.minecraft.entity.Entity;

/**
 * Stores information about the position and orientation of an entity
 */
public class PositionInformation {

    public double prevPosX, prevPosY, prevPosZ, posX, posY, posZ, eyeHeight;

    public PositionInformation(double prevPosX, double prevPosY, double prevPosZ, double posX, double posY, double posZ) {
        // This six-value form sets eyeHeight to 0.0.
        this(prevPosX, prevPosY, prevPosZ, posX, posY, posZ, 0.0D);
    }

    public PositionInformation(double prevPosX, double prevPosY, double prevPosZ, double posX, double posY, double posZ, double eyeHeight) {
        this.prevPosX = prevPosX;
        this.prevPosY = prevPosY;
        this.prevPosZ = prevPosZ;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.eyeHeight = eyeHeight;
    }

    public PositionInformation(Entity entity) {
        // The entity's previous coordinates are copied first, then its current ones, in the same
        // order as the explicit constructor, with func_70047_e() supplying the eye height.
        this(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.func_70047_e());
    }
}
