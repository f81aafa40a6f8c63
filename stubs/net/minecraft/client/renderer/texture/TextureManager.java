// Stand-in for Minecraft 1.11.2's TextureManager (host API used by counter_guns): loads the PNG from the classpath, notes a missing one; no GL.
package net.minecraft.client.renderer.texture;

import host.Frame;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> loaded = new HashMap<>();
    /** Host: textures asked for that are not on the classpath (or not a readable image). */
    public final Set<ResourceLocation> missing = new LinkedHashSet<>();

    /** bindTexture: assets/<domain>/<path> is loaded the first time. */
    public void func_110577_a(ResourceLocation res) {
        if (res != null && !loaded.containsKey(res) && !missing.contains(res)) {
            BufferedImage img = null;
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream("assets/" + res.func_110624_b() + "/" + res.func_110623_a())) {
                if (in != null) img = ImageIO.read(in);
            } catch (IOException ignored) {
            }
            if (img == null) {
                missing.add(res);
                System.err.println("Failed to load texture: " + res);
            } else loaded.put(res, img);
        }
        Frame.bind(String.valueOf(res), res == null || missing.contains(res));
    }
}
