package unnamed;

/**
 * Marker argument that selects a constructor; it carries no state.
 */
public final class InitMarker {
}
