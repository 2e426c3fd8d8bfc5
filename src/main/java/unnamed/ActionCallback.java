package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments. It is Kotlin's Function0, so instances pass straight into Kotlin
 * code that takes a () -> R lambda.
 */
public interface ActionCallback extends Function0<Object> {
    @Override
    Object invoke();

    /** The same as invoke(). */
    default Object call() {
        return invoke();
    }

    /** The same as invoke(). */
    default Object execute() {
        return invoke();
    }

    /** The same as invoke(). */
    default Object run() {
        return invoke();
    }

    /** The same as invoke(). */
    default Object get() {
        return invoke();
    }
}
