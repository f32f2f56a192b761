// Stand-in for Controlify's rumble sources.
package dev.isxander.controlify.rumble;

public enum RumbleSource {
    PLAYER
}
