package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** A plugin-generated serializer: kotlinx.serialization's GeneratedSerializer under this name. */
public interface ClassSerializer<T> extends GeneratedSerializer<T> {
}
