/*
 * Seeds the provided set with one interface key. The Class constructor converts the class to its
 * key first, and NullChecks rejects a null key.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Builds a DependencyComponent (firebase-components Component.Builder). */
public final class DependencyBuilder {
    public final Set provided = new HashSet();

    public DependencyBuilder(InterfaceKey key) {
        NullChecks.notNull("Null interface", key);
        this.provided.add(key);
    }

    public DependencyBuilder(Class type) {
        this(InterfaceKey.of(type));
    }
}
