package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function. It is Kotlin's Function1, so instances pass straight into Kotlin code
 * that takes a (T) -> R lambda.
 */
public interface Invokable extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
