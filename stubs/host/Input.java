// Host stand-in: what a user does with mouse and keyboard, turned into the events and calls the game makes of it; there are no input devices.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.lwjgl.input.Mouse;

public class Input {
    /** Shift held (a click on a container slot is then a shift-click). */
    public static boolean shift;

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    /** Attack (left mouse button) down: hits the entity looked at within reach, digs at the block within reach, or clicks into the air. */
    public static void pressAttack() {
        if (!keyDown(mc().field_71474_y.field_74312_F)) return;
        Game g = Game.get();
        RayTraceResult hit = look(g.player, g.client);
        if (hit != null && hit.field_72313_a == RayTraceResult.Type.ENTITY) {
            if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(g.player, hit.field_72308_g))) return;
            Entity target = g.server.func_73045_a(hit.field_72308_g.func_145782_y());
            if (target != null) MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(g.serverPlayer, target));
        } else if (hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK) {
            BlockPos pos = hit.func_178782_a();
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(g.player, g.client.func_180495_p(pos), 1.0F, pos));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(g.serverPlayer, g.server.func_180495_p(pos), 1.0F, pos));
        } else MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(g.player));
    }

    public static void releaseAttack() {
        mc().field_71474_y.field_74312_F.setDown(false);
    }

    /** Use (right mouse button) down: the held item is used, main hand first, on both sides. */
    public static void pressUse() {
        if (keyDown(mc().field_71474_y.field_74313_G)) useItem();
    }

    public static void releaseUse() {
        mc().field_71474_y.field_74313_G.setDown(false);
    }

    /** Another key (while no screen is open: keys typed into a screen go to the screen). */
    public static void pressKey(KeyBinding key) {
        keyDown(key);
    }

    public static void releaseKey(KeyBinding key) {
        key.setDown(false);
    }

    /** Holds (true) or lets go of the sneak key: the player sneaks; the next tick tells the server. */
    public static void sneak(boolean down) {
        Game.get().player.func_70095_a(down);
    }

    /** Holds (true) or lets go of the sprint key: the player sprints; the next tick tells the server. */
    public static void sprint(boolean down) {
        Game.get().player.func_70031_b(down);
    }

    private static boolean keyDown(KeyBinding key) {
        if (mc().field_71462_r != null || key.func_151470_d()) return false;
        key.setDown(true);
        return true;
    }

    /** Moves the mouse (dy > 0: up): moves the cursor on an open screen, else turns the view by the mouse sensitivity. */
    public static void moveMouse(int dx, int dy) {
        if (mc().field_71462_r != null) {
            Mouse.x += dx;
            Mouse.y -= dy;
            return;
        }
        Mouse.pendingDX += dx;
        Mouse.pendingDY += dy;
        float f = mc().field_71474_y.field_74341_c * 0.6F + 0.2F, f1 = f * f * f * 8.0F;
        turn(dx * f1 * 0.15F, -dy * f1 * 0.15F);
    }

    /** Places the cursor on the open screen (scaled pixels). */
    public static void hover(int x, int y) {
        Mouse.x = x;
        Mouse.y = y;
    }

    /** Turns the wheel: an open screen handles it, else the hotbar selection moves. */
    public static void scroll(int d) {
        GuiScreen s = mc().field_71462_r;
        if (s == null) {
            selectSlot(Math.floorMod(Game.get().player.field_71071_by.field_70461_c - Integer.signum(d), 9));
            return;
        }
        Mouse.scroll(d);
        try {
            s.func_146274_d();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            Mouse.getDWheel();
        }
    }

    /** Chooses a hotbar slot (0-8) on both sides. */
    public static void selectSlot(int slot) {
        Game g = Game.get();
        g.player.field_71071_by.field_70461_c = slot;
        g.serverPlayer.field_71071_by.field_70461_c = slot;
    }

    /** Turns the view by yaw (right) and pitch (down) degrees; pitch stays within -90..90. */
    public static void turn(float yaw, float pitch) {
        Game g = Game.get();
        for (EntityPlayer p : new EntityPlayer[]{g.player, g.serverPlayer}) {
            float oldPitch = p.field_70125_A;
            p.field_70177_z += yaw;
            p.field_70125_A = MathHelper.func_76131_a(p.field_70125_A + pitch, -90.0F, 90.0F);
            p.field_70126_B += yaw;
            p.field_70127_C += p.field_70125_A - oldPitch;
            p.field_70759_as += yaw;
            p.field_70758_at += yaw;
        }
    }

    /** Right-clicks the block (top face, from the player): activates it on both sides; if it does nothing there, the held item is used. */
    public static void rightClickBlock(BlockPos pos) {
        Game g = Game.get();
        boolean done = activate(g.player, g.client, pos);
        activate(g.serverPlayer, g.server, pos);
        if (!done) useItem();
    }

    private static boolean activate(EntityPlayer p, World w, BlockPos pos) {
        if (p.func_70093_af()) return false;
        IBlockState s = w.func_180495_p(pos);
        return s.func_177230_c().func_180639_a(w, pos, s, p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    private static void useItem() {
        Game g = Game.get();
        for (EnumHand hand : EnumHand.values()) {
            if (g.player.func_184586_b(hand).func_190926_b()) continue;
            EnumActionResult r = useItem(g.player, g.client, hand);
            useItem(g.serverPlayer, g.server, hand);
            if (r == EnumActionResult.SUCCESS) return;
        }
    }

    // RightClickItem, then Item.onItemRightClick; a changed stack replaces the held one.
    private static EnumActionResult useItem(EntityPlayer p, World w, EnumHand hand) {
        ItemStack stack = p.func_184586_b(hand);
        if (stack.func_190926_b() || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, hand))) return EnumActionResult.PASS;
        int count = stack.func_190916_E();
        ActionResult<ItemStack> r = stack.func_77973_b().func_77659_a(w, p, hand);
        ItemStack out = r.func_188398_b();
        if (out != stack || out.func_190916_E() != count)
            p.field_71071_by.func_70299_a(hand == EnumHand.MAIN_HAND ? p.field_71071_by.field_70461_c : 40, out);
        return r.func_188397_a();
    }

    /** Clicks a slot (index in the open container) with a mouse button; shift: moves the stack. The server does it, the next sync shows it. */
    public static void clickSlot(int index, int button, boolean shift) {
        EntityPlayer sp = Game.get().serverPlayer;
        sp.field_71070_bA.func_184996_a(index, button, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP, sp);
    }

    /** Clicks on the open screen at x, y (scaled pixels); button 0 left, 1 right. */
    public static void clickScreen(int x, int y, int button) {
        GuiScreen s = mc().field_71462_r;
        if (s == null) return;
        hover(x, y);
        Mouse.eventButton = button;
        try {
            s.func_146274_d();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            Mouse.eventButton = -1;
        }
    }

    /** Escape: the open screen closes (a container screen closes its container on both sides). */
    public static void closeScreen() {
        GuiScreen s = mc().field_71462_r;
        if (s == null) return;
        try {
            s.typeKey('\0', 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // What the crosshair is on: blocks within reach (4.5, creative 5), entities within 3 (creative 6).
    private static RayTraceResult look(EntityPlayer p, World w) {
        boolean creative = p.field_71075_bZ.field_75098_d;
        double reach = creative ? 6.0 : 4.5, entityReach = creative ? 6.0 : 3.0;
        Vec3d eyes = p.func_174824_e(1.0F), dir = p.func_70676_i(1.0F);
        RayTraceResult block = w.func_147447_a(eyes, eyes.func_178787_e(dir.func_186678_a(creative ? 5.0 : reach)), false, false, true);
        double best = block == null ? entityReach : Math.min(entityReach, eyes.func_72438_d(block.field_72307_f));
        RayTraceResult hit = block;
        for (Entity e : w.func_72872_a(Entity.class, p.func_174813_aQ().func_72321_a(dir.field_72450_a * reach, dir.field_72448_b * reach, dir.field_72449_c * reach).func_186662_g(1.0))) {
            if (e == p || !e.func_70067_L()) continue;
            AxisAlignedBB box = e.func_174813_aQ().func_186662_g(e.func_70111_Y());
            RayTraceResult r = box.func_72327_a(eyes, eyes.func_178787_e(dir.func_186678_a(reach)));
            double d = r == null ? -1 : eyes.func_72438_d(r.field_72307_f);
            if (r != null && d <= best) {
                best = d;
                hit = new RayTraceResult(e, r.field_72307_f);
            }
        }
        return hit != null && hit.field_72313_a == RayTraceResult.Type.MISS ? null : hit;
    }
}
