// Stand-in for a Controlify controller: its input state, and its rumble motor.
package dev.isxander.controlify.controller;

import dev.isxander.controlify.controller.input.ControllerState;
import dev.isxander.controlify.rumble.RumbleManager;

import java.util.Optional;

public class ControllerEntity {
    private final InputComponent input = new InputComponent(new ControllerState());
    private final RumbleComponent rumble = new RumbleComponent(new RumbleManager());

    /**
     * This is never empty in this stub, while Controlify gives an empty Optional for a controller
     * without this component.
     */
    public Optional<InputComponent> input() {
        return Optional.of(input);
    }

    public Optional<RumbleComponent> rumble() {
        return Optional.of(rumble);
    }

    public record InputComponent(ControllerState stateNow) {
    }

    public record RumbleComponent(RumbleManager rumbleManager) {
    }
}
