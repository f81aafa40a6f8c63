// Stand-in for Minecraft 1.11.2's Render (host API used by counter_guns); draws into the frame log only.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        field_76990_c = renderManager;
    }

    /** doRender at x, y, z relative to the camera. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(T entity);

    /** bindEntityTexture */
    protected boolean func_180548_c(T entity) {
        ResourceLocation res = func_110775_a(entity);
        if (res == null) return false;
        field_76990_c.field_78724_e.func_110577_a(res);
        return true;
    }
}
