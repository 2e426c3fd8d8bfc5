package unnamed;

/** The sealed source type that {@link BitUtils#mapType} maps: {@link Sized}, {@link Zero} or {@link One}. */
public interface Type {
}
