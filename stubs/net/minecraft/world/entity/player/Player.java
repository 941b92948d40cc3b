// Stand-in for the game's player.
package net.minecraft.world.entity.player;

public class Player {
    public float xxa;
    public float zza;
    private float xRot;
    private float yRot;

    /**
     * No setXRot here, so pitch stays 0.
     */
    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }
}
