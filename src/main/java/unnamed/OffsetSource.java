package unnamed;

/** The size of the viewport that content is scrolled into (packed width/height, float bits). */
public interface OffsetSource {
    long getViewportSize();
}
