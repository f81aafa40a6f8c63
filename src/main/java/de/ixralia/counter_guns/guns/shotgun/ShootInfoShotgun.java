/*
 * Per-pellet hit report sent by the shotgun client with each shot. It is written as an int count
 * followed, for each pellet, by a boolean and, when that is true, the hit entity's position. The
 * no-argument constructor leaves sInfos unset until readFromBuf fills it.
 */
package de.ixralia.counter_guns.guns.shotgun;

import de.ixralia.counter_guns.guns.ShootInformation;
import de.ixralia.counter_guns.network.EntityPosition;

import io.netty.buffer.ByteBuf;

public class ShootInfoShotgun implements ShootInformation {

    public ShotgunInfo[] sInfos;

    public ShootInfoShotgun(ShotgunInfo[] sInfos) {
        this.sInfos = sInfos;
    }

    public ShootInfoShotgun() {
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
        buf.writeInt(sInfos.length);
        for (ShotgunInfo info : sInfos) {
            buf.writeBoolean(info.hitEntity());
            if (info.hitEntity()) {
                // A true flag needs a non-null position here; clientPrepareShot always sets both
                // together.
                info.hitByClient.write(buf);
            }
        }
    }

    @Override
    public void readFromBuf(ByteBuf buf) {
        int count = buf.readInt();
        // Every entry takes at least one byte, so a count above the readable bytes cannot be valid
        // and is rejected before the array is allocated.
        if (count < 0 || count > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid shot count: " + count);
        }
        sInfos = new ShotgunInfo[count];
        for (int i = 0; i < count; i++) {
            boolean hit = buf.readBoolean();
            EntityPosition pos = null;
            if (hit) {
                pos = EntityPosition.read(buf);
            }
            sInfos[i] = new ShotgunInfo(hit, pos);
        }
    }

    public static class ShotgunInfo {

        private boolean hitEntity;

        private EntityPosition hitByClient;

        public ShotgunInfo(boolean hitEntity, EntityPosition hitByClient) {
            this.hitEntity = hitEntity;
            this.hitByClient = hitByClient;
        }

        public boolean hitEntity() {
            return hitEntity;
        }

        public EntityPosition getHitByClient() {
            return hitByClient;
        }
    }
}
