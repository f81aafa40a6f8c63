// Stand-in for Minecraft 1.11.2's RenderPlayer (host API used by counter_guns); draws into the frame log only.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public RenderPlayer(RenderManager renderManager) {
        super(renderManager, new ModelPlayer());
    }

    /** The arms' pose follows the held items before the model is drawn. */
    @Override
    public void func_76986_a(EntityPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        field_77045_g.field_187076_m = entity.func_184614_ca().func_190926_b() ? ModelBiped.ArmPose.EMPTY : ModelBiped.ArmPose.ITEM;
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPlayer entity) {
        return STEVE;
    }
}
