// Stand-in for NeoForge's list of loaded mods: the host says which mod ids it has loaded.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private Set<String> loaded = Set.of();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    public void setLoaded(String... modIds) {
        loaded = Set.of(modIds);
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
