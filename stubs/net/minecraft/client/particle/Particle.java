// Stand-in for Minecraft 1.11.2's Particle (host API used by counter_guns): position, motion, age and look; no drawing.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.world.World;

/**
 * Keeps a particle's position, motion, age, scale and alpha; onUpdate ages and moves it.
 */
public class Particle {
    protected final Random field_187136_p = new Random();
    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected int field_70546_d, field_70547_e;
    protected float field_70544_f, field_82339_as = 1.0F;
    private boolean expired;

    protected Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        field_187123_c = field_187126_f = x;
        field_187124_d = field_187127_g = y;
        field_187125_e = field_187128_h = z;
        // Motion is used as given; Minecraft randomizes and rescales it.
        field_187129_i = xSpeed;
        field_187130_j = ySpeed;
        field_187131_k = zSpeed;
        field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    /** onUpdate: ages (expires at the maximum age) and moves by its motion. */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) func_187112_i();
        // No gravity, drag or collision, unlike Minecraft's onUpdate.
        field_187126_f += field_187129_i;
        field_187127_g += field_187130_j;
        field_187128_h += field_187131_k;
    }

    /** setMaxAge */
    public void func_187114_a(int age) {
        field_70547_e = age;
    }

    /** setAlphaF */
    public void func_82338_g(float alpha) {
        field_82339_as = alpha;
    }

    /** setParticleTextureIndex */
    public void func_70536_a(int index) {
    }

    /** setExpired */
    public void func_187112_i() {
        expired = true;
    }

    /** isAlive */
    public boolean func_187113_k() {
        return !expired;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s @%.2f,%.2f,%.2f age %d/%d scale %.2f alpha %.2f", getClass().getSimpleName(),
                field_187126_f, field_187127_g, field_187128_h, field_70546_d, field_70547_e, field_70544_f, field_82339_as);
    }
}
