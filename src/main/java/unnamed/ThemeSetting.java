package unnamed;

/** The app's light/dark choice. The ordinals are read directly: 0 follows the system, 1 is light, 2 is dark. */
public enum ThemeSetting {
    SYSTEM,
    LIGHT,
    DARK
}
