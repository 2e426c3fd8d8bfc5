package unnamed;

/** Receives a fling's velocity from a scrolling view. */
public interface ScrollDelegate {
    void onFling(float velocityY);
}
