package unnamed;

import kotlin.Lazy;

/** A value computed on first use. It is Kotlin's Lazy: getValue() and isInitialized(). */
public interface LazyValue<T> extends Lazy<T> {
}
