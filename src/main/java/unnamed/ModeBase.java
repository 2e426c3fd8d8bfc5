package unnamed;

/** Base of the mode singletons; each instance is only compared by identity. */
public abstract class ModeBase {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
