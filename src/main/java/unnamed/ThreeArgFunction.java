package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function. It is Kotlin's Function3, so instances pass straight into Compose as
 * composable lambdas with a scope or value argument ((T, Composer, Int) -> Unit).
 */
public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
   @Override
   Object invoke(Object first, Object second, Object third);
}
