package unnamed;

/** A mutable on/off flag. */
public final class Toggle {
    public boolean value;

    public Toggle(boolean value) {
        this.value = value;
    }
}
