package unnamed;

import com.google.firebase.components.Qualified;

/**
 * Firebase component keys.
 */
public final class ComponentTypes {
    private ComponentTypes() {
    }

    /** The unqualified key of a component type. */
    public static <T> Qualified<T> of(Class<T> type) {
        return Qualified.unqualified(type);
    }
}
