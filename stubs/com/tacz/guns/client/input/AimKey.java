// Stand-in for TaCZ's aim key: its key mapping, and the controller aim press it was told.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public final class AimKey {
    public static final KeyMapping AIM_KEY = new KeyMapping("key.tacz.aim.desc", 1);

    private static boolean controllerAimPressed;

    private AimKey() {
    }

    public static void onAimControllerPress(boolean isPress) {
        controllerAimPressed = isPress;
    }

    public static boolean isControllerAimPressed() {
        return controllerAimPressed;
    }
}
