package unnamed;

import java.util.concurrent.Callable;

/** Kind 2: reads the SDK instance id from its OptionsSource (off the main thread). */
public final class DelegatingCallable implements Callable {
    public final OptionsSource source;
    public final int kind;

    public DelegatingCallable(OptionsSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return this.source.defaultValue();
    }
}
