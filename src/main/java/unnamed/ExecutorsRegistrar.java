package unnamed;

import com.google.firebase.components.ComponentContainer;

/**
 * The factories of Firebase's shared executors, handed on to the real registrar's components
 * (in its order: background, blocking, lightweight, UI thread).
 */
public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {
    }

    private static Object create(int index, ComponentContainer container) {
        return new com.google.firebase.concurrent.ExecutorsRegistrar().getComponents().get(index)
                .getFactory().create(container);
    }

    /** The background scheduled executor. */
    public static Object g(ComponentContainer container) {
        return create(0, container);
    }

    /** The blocking scheduled executor. */
    public static Object e(ComponentContainer container) {
        return create(1, container);
    }

    /** The lightweight scheduled executor. */
    public static Object a(ComponentContainer container) {
        return create(2, container);
    }

    /** The UI thread executor. */
    public static Object d(ComponentContainer container) {
        return create(3, container);
    }
}
