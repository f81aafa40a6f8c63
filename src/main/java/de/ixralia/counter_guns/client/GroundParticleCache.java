/*
 * Client-side list of ground marks left by shots, filled by
 * ClientProxy.handleShotHitBlockMessageToClient. Each immutable GroundParticleData records a
 * position, the world time it was added, its lifetime in ticks, the dimension, the hit face and
 * block, and a colour. The list is a plain ArrayList shared through the non-final static INSTANCE.
 */
package de.ixralia.counter_guns.client;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class GroundParticleCache {

    public static GroundParticleCache INSTANCE = new GroundParticleCache();

    public List<GroundParticleData> list = new ArrayList<>();

    public static class GroundParticleData {

        public final double posX, posY, posZ;
        public final long worldTimeAdded;

        /**
         * Lifetime counted from worldTimeAdded; ClientProxy always passes 12000.
         */
        public final long ticksTillRemove;

        public final int dimension;

        public final EnumFacing facing;
        public final BlockPos blockAt;

        public final Color color;

        public GroundParticleData(double posX, double posY, double posZ, long worldTime, long ticksTillRemove, int dimension, EnumFacing facing, BlockPos blockAt, Color color) {
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
            this.worldTimeAdded = worldTime;
            this.ticksTillRemove = ticksTillRemove;
            this.dimension = dimension;
            this.facing = facing;
            this.blockAt = blockAt;
            this.color = color;
        }
    }
}
