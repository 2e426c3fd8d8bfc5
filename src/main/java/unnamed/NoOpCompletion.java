/*
 * Completion whose onComplete does nothing, for callers needing no callback.
 */
package unnamed;

public final class NoOpCompletion implements Completion {
    @Override
    public final void onComplete() {
        // No-op implementation
    }
}
