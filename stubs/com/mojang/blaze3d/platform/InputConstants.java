// Stand-in for Minecraft's input constants: a physical key is just its key code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {
    }

    public record Key(int value) {
    }
}
