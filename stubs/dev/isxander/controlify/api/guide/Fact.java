// Stand-in for a Controlify button guide fact: a named condition that guide rules test.
package dev.isxander.controlify.api.guide;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public record Fact<T>(ResourceLocation id, Predicate<T> predicate) {
    public static <T> Fact<T> of(ResourceLocation id, Predicate<T> predicate) {
        return new Fact<>(id, predicate);
    }
}
