package unnamed;

/** The design (palette family) of the app: the classic or the modern (web) colours. */
public enum ThemeMode {
    CLASSIC,
    WEB
}
