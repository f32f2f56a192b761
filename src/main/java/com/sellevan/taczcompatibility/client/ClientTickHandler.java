package com.sellevan.taczcompatibility.client;

import com.sellevan.taczcompatibility.util.KeyMappingUtils;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Runs the per-tick handlers that Controlify's controller tick does not drive, once at the end of
 * every client tick, with or without a controller.
 */
public class ClientTickHandler {

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        // Delayed key releases count down here; ControllerStateHandler runs on the controller tick,
        // or through ControllerConnectionHandler when there is none, never twice in a tick, since a
        // second call in the same tick would erase its edges.
        KeyMappingUtils.tick();
        GunVibrationHandler.tick();
        ShellReloadRumbleHandler.tick();
        ADSHandler.tick();
        ControllerConnectionHandler.tick();
    }
}
