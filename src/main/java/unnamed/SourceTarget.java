package unnamed;

/** The primary way of awaiting a source's value and the fallback one. */
public interface SourceTarget {
    ValueAwaiter getPrimary();

    ValueAwaiter getFallback();
}
