package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A packed counter: the low bits count, and bits 27..30 carry a 4-bit tag naming the generation
 * the count belongs to.
 */
public final class CounterState extends AtomicInteger {
    public CounterState() {
    }

    public CounterState(int initial) {
        super(initial);
    }
}
