// Stand-in for Minecraft's item stack: an item with per-stack data by name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class ItemStack {
    /**
     * The empty stack's item is null here, while in Minecraft it is air.
     */
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<String, Object> data = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T fallback) {
        return (T) data.getOrDefault(key, fallback);
    }

    public void set(String key, Object value) {
        data.put(key, value);
    }
}
