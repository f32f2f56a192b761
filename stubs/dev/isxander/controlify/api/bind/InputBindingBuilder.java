// Stand-in for Controlify's binding builder. Description, category and key correlation only serve
// Controlify's settings screen, which is not rebuilt.
package dev.isxander.controlify.api.bind;

import dev.isxander.controlify.bindings.BindContext;
import dev.isxander.controlify.bindings.input.Input;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class InputBindingBuilder {
    private ResourceLocation id;
    private Component name;
    private Input defaultInput;
    private List<BindContext> allowedContexts = List.of();

    public InputBindingBuilder id(ResourceLocation id) {
        this.id = id;
        return this;
    }

    public ResourceLocation id() {
        return id;
    }

    public InputBindingBuilder name(Component name) {
        this.name = name;
        return this;
    }

    public Component name() {
        return name;
    }

    /**
     * The description is dropped here, while Controlify's builder keeps it.
     */
    public InputBindingBuilder description(Component description) {
        return this;
    }

    public InputBindingBuilder category(Component category) {
        return this;
    }

    public InputBindingBuilder allowedContexts(BindContext... contexts) {
        allowedContexts = List.of(contexts);
        return this;
    }

    public List<BindContext> allowedContexts() {
        return allowedContexts;
    }

    /**
     * The key mapping is ignored here, while Controlify records the correlation.
     */
    public InputBindingBuilder addKeyCorrelation(KeyMapping key) {
        return this;
    }

    public InputBindingBuilder defaultInput(Input input) {
        defaultInput = input;
        return this;
    }

    public Input defaultInput() {
        return defaultInput;
    }
}
