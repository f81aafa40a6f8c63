/*
 * Shot data carried in a Netty ByteBuf; readFromBuf must read fields in writeToBuf's order.
 */
package de.ixralia.counter_guns.guns;

import io.netty.buffer.ByteBuf;

public interface ShootInformation {
    void writeToBuf(ByteBuf buf);

    void readFromBuf(ByteBuf buf);
}
