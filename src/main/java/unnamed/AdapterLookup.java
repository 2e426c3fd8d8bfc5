/*
 * Per-class lookup contract: fetch a TypeAdapter for a class, or ask whether that class is
 * supported.
 */
package unnamed;

public interface AdapterLookup {

    TypeAdapter getAdapter(Class clazz);

    boolean isSupported(Class clazz);
}
