// Stand-in for Controlify's handle on a registered binding. There is no rebinding here, so a
// binding reads its default input.
package dev.isxander.controlify.api.bind;

import dev.isxander.controlify.controller.ControllerEntity;

public record InputBindingSupplier(InputBindingBuilder definition) {
    public InputBinding onOrNull(ControllerEntity controller) {
        if (controller == null) {
            return null;
        }

        return controller.input()
                .map(input -> new InputBinding(definition.defaultInput(), input.stateNow()))
                .orElse(null);
    }
}
