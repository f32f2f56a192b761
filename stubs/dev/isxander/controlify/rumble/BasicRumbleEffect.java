// Stand-in for Controlify's rumble effect: motor strengths held for a number of ticks, with a
// priority among effects playing at once.
package dev.isxander.controlify.rumble;

public record BasicRumbleEffect(float strong, float weak, int ticks, int priority) {
    public static BasicRumbleEffect constant(float strong, float weak, int ticks) {
        return new BasicRumbleEffect(strong, weak, ticks, 0);
    }

    public BasicRumbleEffect prioritised(int priority) {
        return new BasicRumbleEffect(strong, weak, ticks, priority);
    }
}
