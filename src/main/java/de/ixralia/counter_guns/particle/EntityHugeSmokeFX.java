package de.ixralia.counter_guns.particle;

import javax.annotation.Nullable;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleSmokeNormal;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A normal smoke particle 10.5 times the usual scale, living 400 ticks, with a
 * fade at the end and no upward drift.
 */
public class EntityHugeSmokeFX extends ParticleSmokeNormal {

    protected EntityHugeSmokeFX(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double p_i46348_8_, double p_i46348_10_, double p_i46348_12_) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, p_i46348_8_, p_i46348_10_, p_i46348_12_, 1.0F);

        field_70544_f *= 10.5F;

        field_70547_e = 400;

        // Copies the enlarged value into ParticleSmokeNormal's private field, looked up by either
        // name.
        ReflectionHelper.setPrivateValue(ParticleSmokeNormal.class, this, field_70544_f, "field_70587_a", "smokeParticleScale");
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;

        // Fading starts once the age reaches 90% of the maximum age. With 400 that is from 360
        // on.
        if ((float) this.field_70546_d / (float) this.field_70547_e >= 0.9F) {
            float lifeFraction = (float) this.field_70546_d / (float) this.field_70547_e;
            float pastFadeStart = lifeFraction - 0.9F;
            // Maps the last tenth, 0 to 0.1, onto 0 to 1. For example, at 380/400, lifeFraction =
            // 0.95, pastFadeStart = 0.05, fade = 0.5, so the value passed is 0.5.
            float fade = pastFadeStart * 10;
            this.func_82338_g(1.0F - fade);
        }

        // Post-increment compares the old count, so removal happens on the tick the count has
        // already reached the maximum age.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }

        this.func_70536_a(7);

        this.field_187130_j = 0; //Particle is not moving upwards
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory {

        @Nullable
        @Override
        public Particle func_178902_a(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... p_178902_15_) {
            // The incoming speeds are ignored, and the particle always starts with zero velocity.
            return new EntityHugeSmokeFX(worldIn, xCoordIn, yCoordIn, zCoordIn, 0, 0, 0);
        }
    }

}
