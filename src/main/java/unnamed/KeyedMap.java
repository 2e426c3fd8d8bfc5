package unnamed;

import java.util.HashMap;

/** A mutable key/value map (Compose's MutableScatterMap in the copied code). */
public final class KeyedMap extends HashMap<Object, Object> {
}
