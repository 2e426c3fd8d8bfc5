package unnamed;

/** The class the MAC primitive set wrapper is registered under. */
public interface PrimitiveSetManager {
}
