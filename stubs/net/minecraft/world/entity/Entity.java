// Stand-in for Minecraft's entity: position, rotation, box, flags and pose in a level without blocks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * Every entity gets player-sized dimensions here, while Minecraft takes them from the entity's
     * type and pose.
     */
    private static final float WIDTH = 0.6F;
    private static final float HEIGHT = 1.8F;
    private static final float EYE_HEIGHT = 1.62F;

    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private boolean invisible;
    private boolean swimming;
    private boolean shiftKeyDown;
    private Pose forcedPose;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /**
     * The eye height stays 1.62 in any pose here, while in Minecraft it drops when crouching or
     * swimming.
     */
    public Vec3 getEyePosition() {
        return new Vec3(x, y + EYE_HEIGHT, z);
    }

    /**
     * Yaw 0 looks toward +z and grows toward -x; a positive pitch looks down.
     */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(-Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public AABB getBoundingBox() {
        double half = WIDTH / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + HEIGHT, z + half);
    }

    /**
     * Only removal counts here, while Minecraft's living entities are also dead at zero health.
     */
    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    /** Crouching is the pose, so a forced pose hides a held crouch key. */
    public boolean isCrouching() {
        return getPose() == Pose.CROUCHING;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * A forced pose wins over the pose the entity's state gives.
     */
    public Pose getPose() {
        if (forcedPose != null) {
            return forcedPose;
        }

        return swimming ? Pose.SWIMMING : shiftKeyDown ? Pose.CROUCHING : Pose.STANDING;
    }

    public void setForcedPose(Pose forcedPose) {
        this.forcedPose = forcedPose;
    }
}
