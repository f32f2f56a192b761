// Stand-in for one of Controlify's button guide registries: the facts registered with it.
package dev.isxander.controlify.api.guide;

import java.util.ArrayList;
import java.util.List;

public class GuideDomainRegistry<T> {
    private final List<Fact<T>> facts = new ArrayList<>();

    public void registerFact(Fact<T> fact) {
        facts.add(fact);
    }

    public List<Fact<T>> facts() {
        return facts;
    }
}
