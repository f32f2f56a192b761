// Stand-in for TaCZ's fire select key: its key mapping, and the controller presses it was told.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public final class FireSelectKey {
    public static final KeyMapping FIRE_SELECT_KEY = new KeyMapping("key.tacz.fire_select.desc", 71);

    private static int controllerPresses;

    private FireSelectKey() {
    }

    public static void onFireSelectControllerPress(boolean isPress) {
        if (isPress) {
            controllerPresses++;
        }
    }

    public static int controllerPresses() {
        return controllerPresses;
    }
}
