/*
 * Pointer observer that ignores every event, because onPointer has an empty body.
 */
package unnamed;

public final class EmptyTouchHandler implements SourceEventObserver {
    @Override
    public final void onPointer(EventSource source, SourceEvent event) {
    }
}
