// Stand-in for Controlify's API: the current controller and input mode, set by the host.
package dev.isxander.controlify.api;

import dev.isxander.controlify.InputMode;
import dev.isxander.controlify.controller.ControllerEntity;

import java.util.Optional;

public final class ControlifyApi {
    private static final ControlifyApi INSTANCE = new ControlifyApi();

    private ControllerEntity currentController;
    private InputMode inputMode = InputMode.KEYBOARD_MOUSE;

    private ControlifyApi() {
    }

    public static ControlifyApi get() {
        return INSTANCE;
    }

    public Optional<ControllerEntity> getCurrentController() {
        return Optional.ofNullable(currentController);
    }

    public void setCurrentController(ControllerEntity controller) {
        currentController = controller;
    }

    public InputMode currentInputMode() {
        return inputMode;
    }

    public void setInputMode(InputMode inputMode) {
        this.inputMode = inputMode;
    }
}
