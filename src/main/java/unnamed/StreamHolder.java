/*
 * Immutable wrapper around a single TaggedHolder given at construction.
 */
package unnamed;

public final class StreamHolder {
    public final TaggedHolder source;

    public StreamHolder(TaggedHolder source) {
        this.source = source;
    }
}
