package unnamed;

import java.util.Map;

/** A measured result: its options by key, its priority and limit, and the step that resets it. */
public interface ConfigSpec {
    Map getOptions();

    int getPriority();

    int getLimit();

    void reset();
}
