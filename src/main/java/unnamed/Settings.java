package unnamed;

import java.util.Arrays;

/**
 * HTTP/2 settings (okhttp's Settings): up to ten values, each marked present in presentMask.
 * count() is the initial window size (id 7), 65535 when unset.
 */
public final class Settings {
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int presentMask;
    public final int[] values = new int[10];

    public Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            presentMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public boolean isSet(int id) {
        return (1 << id & presentMask) != 0;
    }

    public int count() {
        return isSet(INITIAL_WINDOW_SIZE) ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }

    public void clear() {
        presentMask = 0;
        Arrays.fill(values, 0);
    }
}
