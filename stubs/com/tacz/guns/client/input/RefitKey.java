// Stand-in for TaCZ's refit (attachments) key: its key mapping.
package com.tacz.guns.client.input;

import net.minecraft.client.KeyMapping;

public final class RefitKey {
    public static final KeyMapping REFIT_KEY = new KeyMapping("key.tacz.refit.desc", 90);

    private RefitKey() {
    }
}
