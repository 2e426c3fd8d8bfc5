/*
 * Adapts a ResultSource to Callable so it can be passed wherever a Callable is accepted. call
 * returns source.compute(), and the stored kind does not change the result because every branch
 * does the same.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceCall
        implements Callable {
    public final int kind;
    public final ResultSource source;

    public SourceCall(ResultSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return this.source.compute();
            }
            case 1: {
                return this.source.compute();
            }
            case 0: {
                return this.source.compute();
            }
        }
    }
}
