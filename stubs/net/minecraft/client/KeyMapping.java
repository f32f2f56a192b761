// Stand-in for Minecraft's key mapping: held state, and clicks counted on the mapping bound to a key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> BY_KEY = new HashMap<>();

    private final String name;
    private final InputConstants.Key key;
    private boolean down;
    private int clickCount;

    /**
     * This takes no category, unlike Minecraft's constructor.
     */
    public KeyMapping(String name, int keyCode) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        BY_KEY.put(key, this);
    }

    public static void click(InputConstants.Key key) {
        KeyMapping mapping = BY_KEY.get(key);

        if (mapping != null) {
            mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }

        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
