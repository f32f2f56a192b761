// Stand-in for Minecraft's text component: only translatable text, shown by its key.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
