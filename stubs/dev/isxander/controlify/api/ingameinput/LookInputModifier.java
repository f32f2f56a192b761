// Stand-in for Controlify's look input event: x turns yaw and y pitch; listeners change it in place.
package dev.isxander.controlify.api.ingameinput;

import dev.isxander.controlify.controller.ControllerEntity;

import org.joml.Vector2f;

public record LookInputModifier(ControllerEntity controller, Vector2f lookInput) {
}
