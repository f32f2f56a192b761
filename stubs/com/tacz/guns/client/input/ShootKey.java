// Stand-in for TaCZ's shoot key: its key mapping, and the controller shoot state it was told.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public final class ShootKey {
    public static final KeyMapping SHOOT_KEY = new KeyMapping("key.tacz.shoot.desc", 0);

    private static boolean controllerShooting;

    private ShootKey() {
    }

    public static void shootControllerTick(boolean isPress) {
        controllerShooting = isPress;
    }

    public static boolean isControllerShooting() {
        return controllerShooting;
    }
}
