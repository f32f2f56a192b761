/*
 * Loads the host with TaCZ but not Controlify and checks that neither Controlify event then has a
 * listener, so the mod hooks into nothing without it.
 */
package com.sellevan.taczcompatibility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sellevan.taczcompatibility.example.ExampleHost;

import dev.isxander.controlify.api.event.ControlifyEvents;

import org.junit.jupiter.api.Test;

class WithoutControlifyTest {
    @Test
    void initRegistersNothingWithoutControlifyLoaded() {
        ExampleHost.load("taczcompatibility", "tacz");

        assertEquals(0, ControlifyEvents.ACTIVE_CONTROLLER_TICKED.listenerCount());
        assertEquals(0, ControlifyEvents.LOOK_INPUT_MODIFIER.listenerCount());
    }
}
