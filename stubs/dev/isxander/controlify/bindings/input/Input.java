// Stand-in for Controlify's bindable input: an axis reads its value, a button 1 while down.
package dev.isxander.controlify.bindings.input;

import dev.isxander.controlify.controller.input.ControllerState;

import net.minecraft.resources.ResourceLocation;

public record Input(ResourceLocation id, boolean axis) {
    public float analogue(ControllerState state) {
        if (axis) {
            return state.getAxisState(id);
        }

        return state.isButtonDown(id) ? 1.0F : 0.0F;
    }
}
