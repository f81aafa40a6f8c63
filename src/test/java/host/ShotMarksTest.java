package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.client.GroundParticleCache;
import de.ixralia.counter_guns.client.GroundParticleCache.GroundParticleData;
import de.ixralia.counter_guns.particle.ParticleUtils;
import java.awt.Color;
import java.io.File;
import java.util.List;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A shot at a block leaves a black mark on the face hit, a hit on an entity blood marks on the wall behind it (their drawing and removal: MarksDrawnTest). */
class ShotMarksTest {
    @Test
    void bulletAndBloodMarksLeftOnTheClient(@TempDir File dir) {
        Game g = Game.start(dir);
        for (int x = -3; x <= 3; x++)
            for (int y = 4; y <= 8; y++) g.server.func_175656_a(new BlockPos(x, y, 7), Blocks.field_150348_b.func_176223_P());
        Shots.arm(g, CounterGuns.desert_eagle, CounterGuns.m_0_357);
        List<GroundParticleData> marks = GroundParticleCache.INSTANCE.list;
        Input.turn(-20, 0); // at the wall, right of where Bob will stand
        Shots.fire();
        assertEquals(1, marks.size());
        GroundParticleData bullet = marks.get(0);
        assertEquals("BlockPos{x=2, y=5, z=7} NORTH 7.0 " + Color.black, bullet.blockAt + " " + bullet.facing + " " + bullet.posZ + " " + bullet.color);
        Shots.bob(5.5);
        Input.turn(20, 0);
        Shots.fire();
        assertTrue(marks.size() > 10, marks.size() + " marks");
        for (GroundParticleData blood : marks.subList(1, marks.size())) {
            assertEquals(ParticleUtils.bloodColor, blood.color);
            assertEquals(EnumFacing.NORTH, blood.facing);
            assertEquals(7, blood.blockAt.func_177952_p());
        }
    }
}
