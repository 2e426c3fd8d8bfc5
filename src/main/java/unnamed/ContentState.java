package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable content drawn inside a layout scope: (scope, composer, changed flags). */
public interface ContentState extends Function3<Object, Composer, Integer, Unit> {
}
