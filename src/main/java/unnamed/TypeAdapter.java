package unnamed;

/** An adapter for values of one class, looked up through AdapterLookup. */
public interface TypeAdapter {
}
