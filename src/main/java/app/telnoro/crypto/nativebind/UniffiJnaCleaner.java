package app.telnoro.crypto.nativebind;

import com.sun.jna.internal.Cleaner;

/**
 * UniffiCleaner on JNA's own cleaner thread, for runtimes without java.lang.ref.Cleaner.
 */
final class UniffiJnaCleaner implements UniffiCleaner {
  private final Cleaner cleaner = Cleaner.getCleaner();

  @Override
  public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
    // The action must not reference value, or value is never cleaned.
    Cleaner.Cleanable cleanable = cleaner.register(value, cleanUpTask);
    return cleanable::clean;
  }
}
