// Stand-in for TaCZ's inspect key: its key mapping, and the controller presses it took. A press
// is taken only while the local player holds a gun.
package com.tacz.guns.client.input;

import com.tacz.guns.api.item.IGun;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public final class InspectKey {
    public static final KeyMapping INSPECT_KEY = new KeyMapping("key.tacz.inspect.desc", 73);

    private static int controllerPresses;

    private InspectKey() {
    }

    public static boolean onInspectControllerPress(boolean isPress) {
        LocalPlayer player = Minecraft.getInstance().player;

        if (!isPress || player == null || !IGun.mainHandHoldGun(player)) {
            return false;
        }

        controllerPresses++;
        return true;
    }

    public static int controllerPresses() {
        return controllerPresses;
    }
}
