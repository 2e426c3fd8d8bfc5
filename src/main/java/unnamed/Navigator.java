package unnamed;

/** Opens what lies outside the app's screens, such as the privacy pages. */
public interface Navigator {
    /** Opens a web link (in the browser). */
    void openUrl(String url);
}
