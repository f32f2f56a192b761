// Stand-in for TaCZ's reload key: its key mapping, and the controller presses it was told.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public final class ReloadKey {
    public static final KeyMapping RELOAD_KEY = new KeyMapping("key.tacz.reload.desc", 82);

    private static int controllerPresses;

    private ReloadKey() {
    }

    public static void onReloadControllerPress(boolean isPress) {
        if (isPress) {
            controllerPresses++;
        }
    }

    public static int controllerPresses() {
        return controllerPresses;
    }
}
