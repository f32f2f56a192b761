// Stand-in for the local player as TaCZ's mixin makes it at run time, a client gun operator: aim
// moves a quarter of the way per tick, and crawl is a flag.
package com.tacz.guns.client.gameplay;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

public class GunLocalPlayer extends LocalPlayer implements IClientPlayerGunOperator {
    private static final float AIM_STEP = 0.25F;

    private boolean aim;
    private boolean crawl;
    private float aimingProgress;
    private float lastAimingProgress;

    public GunLocalPlayer(Level level) {
        super(level);
    }

    /** Called by the game once per tick. */
    public void tick() {
        lastAimingProgress = aimingProgress;
        aimingProgress = Mth.clamp(aimingProgress + (aim ? AIM_STEP : -AIM_STEP), 0.0F, 1.0F);
    }

    @Override
    public void aim(boolean isAim) {
        aim = isAim;
    }

    @Override
    public boolean isAim() {
        return aim;
    }

    @Override
    public void crawl(boolean isCrawl) {
        crawl = isCrawl;
    }

    @Override
    public boolean isCrawl() {
        return crawl;
    }

    @Override
    public float getClientAimingProgress(float partialTicks) {
        return Mth.lerp(partialTicks, lastAimingProgress, aimingProgress);
    }
}
