/*
 * Carries the client's report of a shot, namely whether it hit an entity and that entity's
 * position, and writes it to and reads it from a ByteBuf.
 */
package de.ixralia.counter_guns.guns.standard_bullet;

import de.ixralia.counter_guns.guns.ShootInformation;
import de.ixralia.counter_guns.network.EntityPosition;

import io.netty.buffer.ByteBuf;

public class ShootInfoStandardBullet implements ShootInformation {
    public EntityPosition entityHitByClient;
    public boolean clientHit;

    public ShootInfoStandardBullet(EntityPosition entityHitByClient, boolean clientHit) {
        this.entityHitByClient = entityHitByClient;
        this.clientHit = clientHit;
    }

    /**
     * Empty form for readFromBuf to fill.
     */
    public ShootInfoStandardBullet() {
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
        buf.writeBoolean(clientHit);
        // The position follows the flag only when the flag is true, and readFromBuf reads in the
        // same order. clientHit being true requires entityHitByClient to be set.
        if (clientHit) {
            entityHitByClient.write(buf);
        }
    }

    @Override
    public void readFromBuf(ByteBuf buf) {
        clientHit = buf.readBoolean();
        if (clientHit) {
            entityHitByClient = EntityPosition.read(buf);
        }
    }
}
