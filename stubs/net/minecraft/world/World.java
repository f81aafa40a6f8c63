// Stand-in for Minecraft 1.11.2's World (host API used by counter_guns); not the game's code.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/** A flat world: stone below y = GROUND, air above, plus the blocks that were changed. */
public abstract class World implements IBlockAccess {
    public static final int GROUND = 4;
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** Every sound played in (or, on the client, sent to) this world. */
    public final List<Sound> sounds = new ArrayList<>();
    /** Client: sound events played here that the sounds.json of their domain does not name (the game plays nothing for them). */
    public final List<ResourceLocation> unknownSounds = new ArrayList<>();
    private static final Map<String, Set<String>> SOUNDS_JSON = new HashMap<>();
    /** The game's own sounds.json, only the events the host plays: the explosion's. */
    private static final Set<String> GAME_SOUNDS = Set.of("entity.generic.explode");
    protected final Map<List<Integer>, IBlockState> changed = new HashMap<>();
    protected long time;

    protected World(boolean remote) {
        field_72995_K = remote;
    }

    public long func_82737_E() { return time; }

    private static List<Integer> key(BlockPos p) {
        return Arrays.asList(p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    @Override
    public IBlockState func_180495_p(BlockPos p) {
        IBlockState s = changed.get(key(p));
        return s != null ? s : (p.func_177956_o() < GROUND ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }

    public boolean func_175656_a(BlockPos p, IBlockState state) {
        changed.put(key(p), state);
        return true;
    }

    /** Host: takes over another world's blocks (the server keeps the client in step). */
    public void copyBlocks(World from) {
        if (!changed.equals(from.changed)) {
            changed.clear();
            changed.putAll(from.changed);
        }
    }

    /** Host: whether the block has a collision box. */
    public boolean isSolid(BlockPos p) {
        return func_180495_p(p).func_185890_d(this, p) != Block.field_185506_k;
    }

    /**
     * rayTraceBlocks: walks the voxels from a to b; the first block with a collision box gives a BLOCK
     * result (hit point on the face crossed, that face). None: null, or with returnLastUncollidable
     * a MISS at the last face crossed into a block without a box, unless those are ignored.
     */
    public RayTraceResult func_147447_a(Vec3d a, Vec3d b, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable) {
        double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c}, d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
        int[] v = new int[3], end = {MathHelper.func_76128_c(b.field_72450_a), MathHelper.func_76128_c(b.field_72448_b), MathHelper.func_76128_c(b.field_72449_c)}, step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            v[i] = MathHelper.func_76128_c(s[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            next[i] = step[i] == 0 ? Double.MAX_VALUE : ((step[i] > 0 ? v[i] + 1 : v[i]) - s[i]) / d[i];
            delta[i] = step[i] == 0 ? Double.MAX_VALUE : step[i] / d[i];
        }
        BlockPos start = new BlockPos(v[0], v[1], v[2]);
        if (isSolid(start)) return new RayTraceResult(a, dominantFace(d), start);
        RayTraceResult last = null;
        for (int n = 0; n < 1000 && !Arrays.equals(v, end); n++) {
            int ax = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            double t = next[ax];
            if (t > 1) break;
            v[ax] += step[ax];
            next[ax] += delta[ax];
            double[] h = {s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t};
            h[ax] = step[ax] > 0 ? v[ax] : v[ax] + 1;
            EnumFacing face = FACES[ax][step[ax] > 0 ? 0 : 1];
            BlockPos pos = new BlockPos(v[0], v[1], v[2]);
            Vec3d hit = new Vec3d(h[0], h[1], h[2]);
            if (isSolid(pos)) return new RayTraceResult(hit, face, pos);
            if (!ignoreNoBox) last = new RayTraceResult(RayTraceResult.Type.MISS, hit, face, pos);
        }
        return returnLastUncollidable ? last : null;
    }

    private static final EnumFacing[][] FACES = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};

    private static EnumFacing dominantFace(double[] d) {
        int ax = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? 0 : Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2;
        return FACES[ax][d[ax] > 0 ? 0 : 1];
    }

    public boolean func_72838_d(Entity e) {
        if (!field_72996_f.contains(e)) field_72996_f.add(e);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : field_72996_f)
            if (e != except && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(e))) list.add(e);
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return (List<T>) func_175674_a(null, box, type::isInstance);
    }

    /** createExplosion: explodes at once (entities hurt; blocks broken when damagesTerrain). */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
        Explosion e = new Explosion(this, exploder, x, y, z, strength, false, damagesTerrain);
        e.func_77278_a();
        e.func_77279_a(true);
        return e;
    }

    /** playSound for everyone near but the given player (heard on the client, see WorldServer). */
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent event, SoundCategory cat, float volume, float pitch) {
        sounds.add(new Sound(event, x, y, z, volume, pitch));
    }

    /** playSound at a position on this client only (nothing on a server). */
    public void func_184134_a(double x, double y, double z, SoundEvent event, SoundCategory cat, float volume, float pitch, boolean delayed) {
        if (field_72995_K) play(new Sound(event, x, y, z, volume, pitch));
    }

    /** Host: this client plays the sound: it is kept, and its event is looked up in assets/<domain>/sounds.json on the classpath. */
    public void play(Sound s) {
        sounds.add(s);
        ResourceLocation n = s.event.name;
        if (!soundsJson(n.func_110624_b()).contains(n.func_110623_a()) && !unknownSounds.contains(n)) {
            unknownSounds.add(n);
            System.err.println("Unable to play unknown soundEvent: " + n);
        }
    }

    // The sound events a domain's sounds.json defines: its keys whose value is an object.
    private static synchronized Set<String> soundsJson(String domain) {
        return SOUNDS_JSON.computeIfAbsent(domain, d -> {
            Set<String> names = new HashSet<>(d.equals("minecraft") ? GAME_SOUNDS : Set.of());
            try (InputStream in = World.class.getClassLoader().getResourceAsStream("assets/" + d + "/sounds.json")) {
                Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{").matcher(in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) names.add(m.group(1));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return names;
        });
    }

    /** Host: one world tick of the entities; the dead are removed. */
    public void tickEntities() {
        for (int i = 0; i < field_72996_f.size(); i++) {
            Entity e = field_72996_f.get(i);
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    public static class Sound {
        public final SoundEvent event;
        public final double x, y, z;
        public final float volume, pitch;

        public Sound(SoundEvent event, double x, double y, double z, float volume, float pitch) {
            this.event = event;
            this.x = x;
            this.y = y;
            this.z = z;
            this.volume = volume;
            this.pitch = pitch;
        }

        @Override
        public String toString() {
            return event + " at " + x + "," + y + "," + z + " volume " + volume + " pitch " + pitch;
        }
    }
}
