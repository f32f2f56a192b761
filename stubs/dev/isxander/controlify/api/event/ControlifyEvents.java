// Stand-in for Controlify's events that this mod listens to.
package dev.isxander.controlify.api.event;

import dev.isxander.controlify.api.ingameinput.LookInputModifier;
import dev.isxander.controlify.controller.ControllerEntity;

public final class ControlifyEvents {
    /** Invoked once a tick for the active controller. */
    public static final ControlifyEvent<ActiveControllerTicked> ACTIVE_CONTROLLER_TICKED = new ControlifyEvent<>();

    /** Invoked with the look input before it turns the camera. */
    public static final ControlifyEvent<LookInputModifier> LOOK_INPUT_MODIFIER = new ControlifyEvent<>();

    private ControlifyEvents() {
    }

    public record ActiveControllerTicked(ControllerEntity controller) {
    }
}
