package unnamed;

/** Helper of AppInfo for locale and package lookups. */
public final class InfoHelper {
}
