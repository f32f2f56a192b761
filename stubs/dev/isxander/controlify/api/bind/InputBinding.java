// Stand-in for a Controlify binding on one controller. It counts as down once its input is halfway
// pressed.
package dev.isxander.controlify.api.bind;

import dev.isxander.controlify.bindings.input.Input;
import dev.isxander.controlify.controller.input.ControllerState;

public record InputBinding(Input input, ControllerState state) {
    public boolean digitalNow() {
        return analogueNow() >= 0.5F;
    }

    public float analogueNow() {
        return input.analogue(state);
    }
}
