// Stand-in for TaCZ's client gun operator, which TaCZ's mixin adds to the local player at run time.
package com.tacz.guns.api.client.gameplay;

import net.minecraft.client.player.LocalPlayer;

public interface IClientPlayerGunOperator {
    static IClientPlayerGunOperator fromLocalPlayer(LocalPlayer player) {
        return (IClientPlayerGunOperator) player;
    }

    void aim(boolean isAim);

    boolean isAim();

    void crawl(boolean isCrawl);

    boolean isCrawl();

    float getClientAimingProgress(float partialTicks);
}
