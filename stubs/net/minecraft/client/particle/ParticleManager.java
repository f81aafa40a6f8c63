// Stand-in for Minecraft 1.11.2's ParticleManager (host API used by counter_guns): factories by id, live particles ticked each client tick.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;

public class ParticleManager {
    private final Map<Integer, IParticleFactory> factories = new HashMap<>();
    /** Host: the live particles. */
    public final List<Particle> particles = new ArrayList<>();

    /** registerParticle */
    public void func_178929_a(int id, IParticleFactory factory) {
        factories.put(id, factory);
    }

    /** spawnEffectParticle: built by the factory for the id (null without one) in the client world. */
    public Particle func_178927_a(int id, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
        IParticleFactory f = factories.get(id);
        Particle p = f == null ? null : f.func_178902_a(id, Minecraft.func_71410_x().field_71441_e, x, y, z, xSpeed, ySpeed, zSpeed, params);
        if (p != null) particles.add(p);
        return p;
    }

    /** updateEffects: ticks every particle and drops the dead ones. */
    public void func_78868_a() {
        for (Particle p : new ArrayList<>(particles)) p.func_189213_a();
        particles.removeIf(p -> !p.func_187113_k());
    }
}
