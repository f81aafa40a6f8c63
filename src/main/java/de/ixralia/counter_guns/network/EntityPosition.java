package de.ixralia.counter_guns.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * An entity's id and its bounding box as the client saw it when it fired.
 */
public class EntityPosition {

    public final int id;
    public final AxisAlignedBB bb;

    public EntityPosition(Entity entity) {
        this(entity.func_145782_y(), entity.func_174813_aQ());
    }

    private EntityPosition(int id, AxisAlignedBB bb) {
        this.id = id;
        this.bb = bb;
    }

    /**
     * Layout: the id, then minX, minY, minZ, maxX, maxY, maxZ; read takes them in the same order.
     */
    public void write(ByteBuf buf) {
        buf.writeInt(id);
        buf.writeDouble(bb.field_72340_a);
        buf.writeDouble(bb.field_72338_b);
        buf.writeDouble(bb.field_72339_c);
        buf.writeDouble(bb.field_72336_d);
        buf.writeDouble(bb.field_72337_e);
        buf.writeDouble(bb.field_72334_f);
    }

    public static EntityPosition read(ByteBuf buf) {
        return new EntityPosition(buf.readInt(), new AxisAlignedBB(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }
}
