// Stand-in for Minecraft 1.11.2's RenderManager (host API used by counter_guns): the renderers from RenderingRegistry, built on first use.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final TextureManager field_78724_e;
    /** playerViewY / playerViewX: the camera's yaw and pitch this frame. */
    public float field_78735_i, field_78732_j;
    private final Map<Class<?>, Render<?>> renderers = new HashMap<>();
    private final RenderPlayer playerRenderer = new RenderPlayer(this);

    public RenderManager(TextureManager textures) {
        field_78724_e = textures;
    }

    /** getEntityRenderObject: players share one RenderPlayer; others use the factory registered for the nearest class. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        if (entity instanceof EntityPlayer) return (Render<T>) playerRenderer;
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render<?> r = renderers.get(c);
            if (r == null && RenderingRegistry.FACTORIES.containsKey(c)) renderers.put(c, r = RenderingRegistry.FACTORIES.get(c).createRenderFor(this));
            if (r != null) return (Render<T>) r;
        }
        return null;
    }
}
