/*
 * Lifecycle callbacks for start, stop and release.
 */
package unnamed;

public interface StateCallback {
    void onRelease();
    void onStart();
    void onStop();
}
