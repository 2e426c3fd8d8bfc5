package unnamed;

import androidx.collection.SimpleArrayMap;

/** Support menus mapped to their framework wrappers. */
public final class MenuMap extends SimpleArrayMap<Object, Object> {
}
