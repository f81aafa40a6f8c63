// Host stand-in: one frame of the client (the renderer's part) and the plain log of what it drew; there is no real renderer.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Frame {
    private static Frame current = new Frame();
    /** Where the part being drawn lies: world (coordinates are world positions), hand, overlay or screen (scaled pixels). */
    public String phase = "overlay";
    /** "text @x,y #rrggbb" */
    public final List<String> strings = new ArrayList<>();
    /** "phase x1,y1-x2,y2 #rrggbb a=alpha" for coloured shapes, "phase x1,y1-x2,y2 tex texture" for textured ones (world: x,y,z). */
    public final List<String> quads = new ArrayList<>();
    /** Textures bound, in order; missingTextures: those not found, and items' models and blockstates not found. */
    public final List<String> textures = new ArrayList<>(), missingTextures = new ArrayList<>();
    /** "registry name xcount @x,y" and "registry name bar n/13 @x,y" (durability). */
    public final List<String> items = new ArrayList<>();
    /** "line | line @x,y" */
    public final List<String> tooltips = new ArrayList<>();
    /** Overlay elements drawn (their Pre not cancelled). */
    public final List<String> elements = new ArrayList<>();
    /** Entities drawn: "name pose=ARMPOSE @x,y,z" for players, "Class @x,y,z" for others. */
    public final List<String> entities = new ArrayList<>();
    public float fov;
    /** The camera's direction: yaw and pitch in degrees (pitch > 0 looks down). */
    public float yaw, pitch;
    public boolean handDrawn;
    public int particles;
    private double[] camera = {0, 0, 0};
    private String bound;

    /** Draws one frame: world (entities, particles, RenderWorldLastEvent), hand, overlay, then the open screen. */
    public static Frame render() {
        Minecraft mc = Minecraft.func_71410_x();
        Frame f = current = new Frame();
        GL11.reset();
        float pt = mc.func_184121_ak();
        int mx = Mouse.x, my = Mouse.y;
        EntityPlayerSP p = mc.field_71439_g;
        try {
            if (p != null && mc.field_71441_e != null) {
                EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(mc.field_71474_y.field_74334_X);
                MinecraftForge.EVENT_BUS.post(fov);
                f.fov = fov.getFOV();
                f.yaw = p.field_70126_B + (p.field_70177_z - p.field_70126_B) * pt;
                f.pitch = p.field_70127_C + (p.field_70125_A - p.field_70127_C) * pt;
                f.phase = "world";
                f.camera = pos(p, pt);
                RenderManager rm = mc.func_175598_ae();
                rm.field_78735_i = p.field_70177_z;
                rm.field_78732_j = p.field_70125_A;
                for (Entity e : new ArrayList<>(mc.field_71441_e.field_72996_f)) {
                    Render<Entity> r = rm.func_78713_a(e);
                    if (r == null || e == p && mc.field_71474_y.field_74320_O == 0) continue;
                    double[] at = pos(e, pt);
                    double x = at[0] - f.camera[0], y = at[1] - f.camera[1], z = at[2] - f.camera[2];
                    if (!(r instanceof RenderLivingBase)) entity(e.getClass().getSimpleName(), x, y, z);
                    r.func_76986_a(e, x, y, z, e.field_70177_z, pt);
                }
                f.particles = mc.field_71452_i.particles.size();
                MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
                f.phase = "hand";
                f.handDrawn = !MinecraftForge.EVENT_BUS.post(new RenderHandEvent()) && mc.field_71474_y.field_74320_O == 0;
                f.phase = "overlay";
                ScaledResolution res = new ScaledResolution(mc);
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(pt, res, ElementType.ALL))) {
                    f.elements.add(ElementType.ALL.name());
                    for (ElementType t : ElementType.values()) {
                        if (t == ElementType.ALL || MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(pt, res, t))) continue;
                        f.elements.add(t.name());
                        if (t == ElementType.HOTBAR) for (int i = 0; i < 9; i++) {
                            ItemStack s = p.field_71071_by.func_70301_a(i);
                            int x = res.func_78326_a() / 2 - 90 + i * 20 + 2, y = res.func_78328_b() - 16 - 3;
                            mc.func_175599_af().func_180450_b(s, x, y);
                            mc.func_175599_af().func_175030_a(mc.field_71466_p, s, x, y);
                        }
                        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pt, res, t));
                    }
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pt, res, ElementType.ALL));
                }
            }
            GuiScreen screen = mc.field_71462_r;
            if (screen != null) {
                f.phase = "screen";
                GL11.reset();
                screen.func_73863_a(mx, my, pt);
                MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post());
            }
        } finally {
            current = new Frame();
        }
        return f;
    }

    // Where an entity is drawn: between its previous and its current position.
    private static double[] pos(Entity e, float pt) {
        return new double[]{e.field_70169_q + (e.field_70165_t - e.field_70169_q) * pt, e.field_70167_r + (e.field_70163_u - e.field_70167_r) * pt,
                e.field_70166_s + (e.field_70161_v - e.field_70166_s) * pt};
    }

    // What the drawing stand-ins report (points go through the GL11 matrix; in the world, relative to the camera).

    public static void text(String text, double x, double y, int color) {
        current.strings.add(text + at(x, y) + String.format(" #%06x", color & 0xFFFFFF));
    }

    /** A rectangle; null colours: textured with the bound texture. */
    public static void quad(double x1, double y1, double x2, double y2, double z, Integer color, Integer color2) {
        String c = color2 != null && !color2.equals(color) ? colour(color) + " -> " + colour(color2) : color == null ? null : colour(color);
        current.shape(List.of(new double[]{x1, y1, z}, new double[]{x2, y2, z}), c);
    }

    /** A primitive from the Tessellator; color null: textured. */
    public static void shape(List<double[]> vertices, Integer color) {
        current.shape(vertices, color == null ? null : colour(color));
    }

    private void shape(List<double[]> vertices, String c) {
        boolean world = phase.equals("world");
        double[] lo = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE}, hi = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] v : vertices) {
            double[] a = GL11.transform(v[0], v[1], v[2]);
            for (int i = 0; i < 3; i++) {
                if (world) a[i] += camera[i];
                lo[i] = Math.min(lo[i], a[i]);
                hi[i] = Math.max(hi[i], a[i]);
            }
        }
        String box = world ? n(lo[0]) + "," + n(lo[1]) + "," + n(lo[2]) + "-" + n(hi[0]) + "," + n(hi[1]) + "," + n(hi[2]) : n(lo[0]) + "," + n(lo[1]) + "-" + n(hi[0]) + "," + n(hi[1]);
        quads.add(phase + " " + box + " " + (c != null ? c : "tex " + bound));
    }

    public static void bind(String texture, boolean missing) {
        current.bound = texture;
        current.textures.add(texture);
        if (missing) missing(texture);
    }

    /** A texture, model or blockstate not found. */
    public static void missing(String what) {
        if (!current.missingTextures.contains(what)) current.missingTextures.add(what);
    }

    public static void item(String what, double x, double y) {
        current.items.add(what + at(x, y));
    }

    public static void tooltip(List<String> lines, double x, double y) {
        current.tooltips.add(String.join(" | ", lines) + at(x, y));
    }

    // " @x,y": the point through the GL11 matrix.
    private static String at(double x, double y) {
        double[] a = GL11.transform(x, y, 0);
        return " @" + n(a[0]) + "," + n(a[1]);
    }

    /** x, y, z relative to the camera; logged as a world position. */
    public static void entity(String what, double x, double y, double z) {
        double[] a = GL11.transform(x, y, z);
        current.entities.add(what + " @" + n(a[0] + current.camera[0]) + "," + n(a[1] + current.camera[1]) + "," + n(a[2] + current.camera[2]));
    }

    private static String colour(int c) {
        return String.format("#%06x a=%d", c & 0xFFFFFF, c >>> 24);
    }

    private static String n(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d);
    }

    @Override
    public String toString() {
        return "fov " + fov + ", view " + yaw + "," + pitch + ", hand " + (handDrawn ? "drawn" : "hidden") + ", particles " + particles + "\nelements " + elements + "\nstrings " + strings
                + "\nquads " + quads + "\ntextures " + textures + "\nmissing textures " + missingTextures + "\nitems " + items + "\ntooltips " + tooltips
                + "\nentities " + entities;
    }
}
