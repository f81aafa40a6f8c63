package de.ixralia.counter_guns.entity.renderer;

import de.ixralia.counter_guns.entity.grenade.EntityGrenade;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws a grenade as a small textured square that always faces the camera.
 */
public class BasicGrenadeRenderer extends Render<EntityGrenade> {

    private final ResourceLocation texture;

    /**
     * texture is a path below counter_guns:textures/ without the .png, e.g. "entity/he_grenade".
     */
    public BasicGrenadeRenderer(RenderManager renderManager, String texture) {
        super(renderManager);
        this.texture = new ResourceLocation("counter_guns", "textures/" + texture + ".png");
    }

    @Override
    public void func_76986_a(EntityGrenade entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GL11.glTranslated(x, y + 0.125, z);
        // Turned towards the camera the same way the view is turned.
        GlStateManager.func_179114_b(-field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        func_180548_c(entity);
        // A quarter block wide, with the whole texture stretched over it.
        float size = 0.125F;
        Tessellator tessellator = Tessellator.func_178181_a();
        VertexBuffer buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(-size, -size, 0).func_187315_a(0, 1).func_181675_d();
        buffer.func_181662_b(size, -size, 0).func_187315_a(1, 1).func_181675_d();
        buffer.func_181662_b(size, size, 0).func_187315_a(1, 0).func_181675_d();
        buffer.func_181662_b(-size, size, 0).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityGrenade entity) {
        return texture;
    }
}
