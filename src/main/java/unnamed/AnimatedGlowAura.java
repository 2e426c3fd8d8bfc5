package unnamed;

/** A flag drawn as an animated glow aura instead of stripes. */
public final class AnimatedGlowAura {
    public static final AnimatedGlowAura INSTANCE = new AnimatedGlowAura();

    private AnimatedGlowAura() {
    }
}
