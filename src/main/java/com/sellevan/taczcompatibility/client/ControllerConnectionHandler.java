package com.sellevan.taczcompatibility.client;

import com.sellevan.taczcompatibility.compat.TaCZInputBridgeHandler;
import com.sellevan.taczcompatibility.util.SafeControllerUtils;

public final class ControllerConnectionHandler {
    private ControllerConnectionHandler() {
    }

    /**
     * With no controller, Controlify's controller tick stops, so the state and the bridge run here
     * instead: held input is let go and the grace counters run out.
     */
    public static void tick() {
        if (!SafeControllerUtils.hasController()) {
            ControllerStateHandler.tick();
            TaCZInputBridgeHandler.tick();
        }
    }
}
