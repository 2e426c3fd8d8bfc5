package unnamed;

/** The companion of the JSON object type. */
public final class b02 {
}
