// Stand-in for Minecraft 1.11.2's EntityPlayerMP (host API used by counter_guns); not the game's code.
package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** closeScreen: the open container is closed (it may drop what it holds). */
    @Override
    public void func_71053_j() {
        if (field_71070_bA != field_71069_bz) field_71070_bA.func_75134_a(this);
        super.func_71053_j();
    }
}
