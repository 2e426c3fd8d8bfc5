package unnamed;

/** Marks a generated declaration that callers are not meant to use directly. */
public @interface Deprecated {
}
