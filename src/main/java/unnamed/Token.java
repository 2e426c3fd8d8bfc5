package unnamed;

/**
 * A font family (Compose's FontFamily): the common base of the generic families such as
 * {@link NamedValue}, which name a platform family.
 */
public abstract class Token {
    protected Token() {
    }
}
