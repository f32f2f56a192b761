// Stand-in for Controlify's bind API: the contexts and bindings registered with it.
package dev.isxander.controlify.api.bind;

import dev.isxander.controlify.bindings.BindContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class ControlifyBindApi {
    private final List<BindContext> contexts = new ArrayList<>();
    private final List<InputBindingSupplier> bindings = new ArrayList<>();

    public void registerBindContext(BindContext context) {
        contexts.add(context);
    }

    /** A binding may only name contexts registered before it. */
    public InputBindingSupplier registerBinding(UnaryOperator<InputBindingBuilder> builder) {
        InputBindingBuilder definition = builder.apply(new InputBindingBuilder());

        if (!contexts.containsAll(definition.allowedContexts())) {
            throw new IllegalStateException("Unregistered bind context in " + definition.id());
        }

        InputBindingSupplier binding = new InputBindingSupplier(definition);
        bindings.add(binding);
        return binding;
    }

    public List<BindContext> contexts() {
        return contexts;
    }

    public List<InputBindingSupplier> bindings() {
        return bindings;
    }
}
