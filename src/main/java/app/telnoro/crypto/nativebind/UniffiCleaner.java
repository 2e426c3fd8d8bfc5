package app.telnoro.crypto.nativebind;

/**
 * Runs a clean-up action once value becomes unreachable, or earlier through Cleanable.clean.
 * Telnoro_olmKt.create(Companion) picks the implementation.
 */
public interface UniffiCleaner {

  Companion Companion = new Companion();

  Cleanable register(Object value, Runnable cleanUpTask);

  interface Cleanable {
    void clean();
  }

  final class Companion {
    private Companion() {
    }
  }
}
