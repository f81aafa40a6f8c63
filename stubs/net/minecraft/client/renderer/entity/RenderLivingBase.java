// Stand-in for Minecraft 1.11.2's RenderLivingBase (host API used by counter_guns): posts RenderLivingEvent.Pre, logs the entity and its pose.
package net.minecraft.client.renderer.entity;

import host.Frame;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Logs a living entity and arm pose unless Pre is cancelled; unlike Minecraft, posts no Post
 * event.
 */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBiped field_77045_g;

    public RenderLivingBase(RenderManager renderManager, ModelBiped model) {
        super(renderManager);
        field_77045_g = model;
    }

    /** getMainModel */
    public ModelBiped func_177087_b() {
        return field_77045_g;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this))) return;
        Frame.entity(entity.func_70005_c_() + " pose=" + field_77045_g.field_187076_m, x, y, z);
    }
}
