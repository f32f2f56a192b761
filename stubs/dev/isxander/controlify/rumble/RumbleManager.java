// Stand-in for a controller's rumble motor (the device): records each effect played on it.
package dev.isxander.controlify.rumble;

import java.util.ArrayList;
import java.util.List;

public class RumbleManager {
    private final List<BasicRumbleEffect> played = new ArrayList<>();

    public void play(RumbleSource source, BasicRumbleEffect effect) {
        played.add(effect);
    }

    public List<BasicRumbleEffect> played() {
        return played;
    }
}
