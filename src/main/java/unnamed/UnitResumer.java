/*
 * Resumer that reports itself as not cancellable. When onCancelled runs, it resumes its
 * Completable with Unit whatever the cause.
 */
package unnamed;

import kotlin.Unit;

public final class UnitResumer extends ResumerBase {
    public final Completable completable;

    public UnitResumer(Completable completable) {
        this.completable = completable;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        completable.resumeWith(Unit.INSTANCE);
    }
}
