// Stand-in for Minecraft 1.11.2's ModelBiped (host API used by counter_guns): only the arm pose; no geometry.
package net.minecraft.client.model;

public class ModelBiped {
    public enum ArmPose { EMPTY, ITEM, BOW_AND_ARROW }

    /** rightArmPose */
    public ModelBiped.ArmPose field_187076_m = ArmPose.EMPTY;
}
