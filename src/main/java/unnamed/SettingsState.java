package unnamed;

/**
 * The state of the settings screen's server-backed choices: busy while a changed setting (the app
 * language) is being stored and synced, during which its row is disabled.
 */
public final class SettingsState {
    public static final SettingsState IDLE = new SettingsState(false);

    public final boolean busy;

    public SettingsState(boolean busy) {
        this.busy = busy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsState && ((SettingsState) other).busy == this.busy;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.busy);
    }

    @Override
    public String toString() {
        return "SettingsState(busy=" + this.busy + ")";
    }
}
