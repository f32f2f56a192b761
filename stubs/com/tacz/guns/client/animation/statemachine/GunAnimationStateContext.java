// Stand-in for TaCZ's gun animation state context, the target of the gun pose mixin: it reads the
// local player's crouch and crawl state.
package com.tacz.guns.client.animation.statemachine;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class GunAnimationStateContext {
    public boolean shouldSlide() {
        LocalPlayer player = Minecraft.getInstance().player;
        return player != null && player.isCrouching();
    }

    public boolean isCrawl() {
        return Minecraft.getInstance().player instanceof IClientPlayerGunOperator operator && operator.isCrawl();
    }
}
