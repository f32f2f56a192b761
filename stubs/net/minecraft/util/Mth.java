// Stand-in for Minecraft's maths helpers.
package net.minecraft.util;

public final class Mth {
    /** Degrees in one radian, as a float. */
    public static final float RAD_TO_DEG = 180.0F / (float) Math.PI;

    private Mth() {
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Moves from start to end as delta goes from 0 to 1. */
    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The same angle in -180..180. */
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;

        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }

        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }

        return wrapped;
    }
}
