// Stand-in for Controlify's input modes.
package dev.isxander.controlify;

public enum InputMode {
    KEYBOARD_MOUSE,
    CONTROLLER;

    public boolean isController() {
        return this == CONTROLLER;
    }
}
