// Stand-in for Minecraft 1.11.2's WorldServer (host API used by counter_guns); not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class WorldServer extends World {
    private final List<Runnable> tasks = new ArrayList<>();

    public WorldServer() {
        super(false);
    }

    /** addScheduledTask: runs now on the game's thread, else (e.g. from a network handler) at the next tick. */
    public void func_152344_a(Runnable task) {
        if (host.Game.onMainThread()) task.run();
        else synchronized (tasks) {
            tasks.add(task);
        }
    }

    /** Host: one tick: the scheduled tasks, then the time. */
    public void tick() {
        List<Runnable> run;
        synchronized (tasks) {
            run = new ArrayList<>(tasks);
            tasks.clear();
        }
        run.forEach(Runnable::run);
        time++;
    }

    /** The sound also reaches the client when its player is not the excluded one and is within 16 blocks (16 x volume when louder). */
    @Override
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent event, SoundCategory cat, float volume, float pitch) {
        super.func_184148_a(except, x, y, z, event, cat, volume, pitch);
        host.Game g = host.Game.get();
        double r = volume > 1 ? 16 * volume : 16;
        if (g != null && g.client != null && g.server == this && except != g.serverPlayer && g.serverPlayer.func_70092_e(x, y, z) < r * r)
            g.client.play(new Sound(event, x, y, z, volume, pitch));
    }
}
