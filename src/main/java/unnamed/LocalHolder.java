package unnamed;

/** The owner of the view-level composition locals. */
public final class LocalHolder {
}
