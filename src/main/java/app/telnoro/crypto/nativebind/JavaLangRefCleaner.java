/*
 * Implements UniffiCleaner with one JDK Cleaner per instance. That Cleaner runs each registered
 * action on its own thread once the registered value becomes phantom reachable.
 */
package app.telnoro.crypto.nativebind;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
  private final Cleaner cleaner;

  public JavaLangRefCleaner() {
    this.cleaner = Cleaner.create();
  }

  public final Cleaner getCleaner() {
    return cleaner;
  }

  @Override
  public UniffiCleaner.Cleanable register(Object value, Runnable action) {
    // The action must not reference value, or value stays reachable and the action never runs
    // automatically.
    return new JavaLangRefCleanable(Objects.requireNonNull(cleaner.register(value, action)));
  }
}
