// Stand-in for Minecraft 1.11.2's ParticleSmokeNormal (host API used by counter_guns); not the game's code.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleSmokeNormal extends Particle {
    /** smokeParticleScale: the size the particle is drawn at. */
    private float field_70587_a;

    protected ParticleSmokeNormal(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scale) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        field_70544_f *= 0.75F * scale;
        field_70587_a = field_70544_f;
        field_70547_e = (int) (8.0 / (field_187136_p.nextFloat() * 0.8 + 0.2) * scale);
    }
}
