package unnamed;

/** The shared default spring set: no bounce (damping 1) at medium stiffness (1500), one spring for every dimension. */
public final class StandardAnimations {
    private static final ScalarSpring SPRING = new ScalarSpring(1.0f, 1500.0f);

    public static final AnimationSet DEFAULT = index -> SPRING;

    private StandardAnimations() {
    }
}
