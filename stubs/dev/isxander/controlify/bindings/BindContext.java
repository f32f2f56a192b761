// Stand-in for Controlify's bind context: when a group of binds applies.
package dev.isxander.controlify.bindings;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public record BindContext(ResourceLocation id, Predicate<Minecraft> isApplicable) {
}
