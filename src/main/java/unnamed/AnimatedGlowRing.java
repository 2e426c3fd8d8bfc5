package unnamed;

/** A flag drawn as an animated glow ring instead of stripes. */
public final class AnimatedGlowRing {
    public static final AnimatedGlowRing INSTANCE = new AnimatedGlowRing();

    private AnimatedGlowRing() {
    }
}
