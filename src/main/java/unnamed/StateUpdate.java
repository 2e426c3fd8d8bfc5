package unnamed;

/** A type the copied library code passes through without reading its members. */
public interface StateUpdate {
}
