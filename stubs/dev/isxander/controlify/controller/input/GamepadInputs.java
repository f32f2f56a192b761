// Stand-in for Controlify's gamepad input ids, and the bind each gives.
package dev.isxander.controlify.controller.input;

import dev.isxander.controlify.bindings.input.Input;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class GamepadInputs {
    public static final ResourceLocation LEFT_TRIGGER_AXIS = id("left_trigger");
    public static final ResourceLocation RIGHT_TRIGGER_AXIS = id("right_trigger");
    public static final ResourceLocation WEST_BUTTON = id("west_button");
    public static final ResourceLocation DPAD_LEFT_BUTTON = id("dpad_left");
    public static final ResourceLocation DPAD_RIGHT_BUTTON = id("dpad_right");
    public static final ResourceLocation DPAD_UP_BUTTON = id("dpad_up");

    /**
     * Only the triggers are axes here, so getBind makes any other id a button; Controlify also
     * defines stick axes.
     */
    private static final Set<ResourceLocation> AXES = Set.of(LEFT_TRIGGER_AXIS, RIGHT_TRIGGER_AXIS);

    private GamepadInputs() {
    }

    public static Input getBind(ResourceLocation id) {
        return new Input(id, AXES.contains(id));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("controlify", path);
    }
}
