package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function. It is Kotlin's Function2, so instances pass straight into Kotlin code
 * that takes a (A, B) -> R lambda.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
