// Stand-in for a Controlify controller's input state this tick, set by the host (the device).
package dev.isxander.controlify.controller.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ControllerState {
    private final Map<ResourceLocation, Float> axes = new HashMap<>();
    private final Set<ResourceLocation> buttons = new HashSet<>();

    public float getAxisState(ResourceLocation axis) {
        return axes.getOrDefault(axis, 0.0F);
    }

    public boolean isButtonDown(ResourceLocation button) {
        return buttons.contains(button);
    }

    public void setAxis(ResourceLocation axis, float value) {
        axes.put(axis, value);
    }

    public void setButton(ResourceLocation button, boolean down) {
        if (down) {
            buttons.add(button);
        } else {
            buttons.remove(button);
        }
    }

    /** Lets go of every axis and button. */
    public void clear() {
        axes.clear();
        buttons.clear();
    }
}
