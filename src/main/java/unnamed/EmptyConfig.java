package unnamed;

import java.util.Map;

/**
 * Every getter returns a fixed empty or zero value, and reset does nothing.
 */
public final class EmptyConfig implements ConfigSpec {
    @Override
    public final Map getOptions() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getLimit() {
        return 0;
    }

    @Override
    public final void reset() {}
}
