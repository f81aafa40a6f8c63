/*
 * Holds a snapshot of a player's pitch and head yaw for the current and previous tick. The values
 * are passed in or copied from a player at construction. The fields are public and change only
 * when they are written to directly.
 */
package de.ixralia.counter_guns.entity;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerLookInformation {

    public float rotationPitch;
    public float rotationYawHead;

    public float prevRotationPitch;
    public float prevRotationYawHead;

    public PlayerLookInformation(float rotationPitch, float rotationYawHead, float prevRotationPitch, float prevRotationYawHead) {
        this.rotationPitch = rotationPitch;
        this.rotationYawHead = rotationYawHead;
        this.prevRotationPitch = prevRotationPitch;
        this.prevRotationYawHead = prevRotationYawHead;
    }

    /**
     * Copies the four values once, so the snapshot does not follow the player's later turns.
     */
    public PlayerLookInformation(EntityPlayer player) {
        this.rotationPitch = player.field_70125_A;
        this.rotationYawHead = player.field_70759_as;

        this.prevRotationPitch = player.field_70127_C;
        this.prevRotationYawHead = player.field_70758_at;
    }
}
