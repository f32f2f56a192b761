// Stand-in for Minecraft's frame timer. The stand-in client draws once at the end of each whole
// tick, so the partial tick is always 1.
package net.minecraft.client;

public final class DeltaTracker {
    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return 1.0F;
    }
}
