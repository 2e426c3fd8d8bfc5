/*
 * Lets an okio Timeout be swapped while holders keep this same object: each setter, getter and
 * check goes to whichever delegate is current at call time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import okio.Timeout;

/** A Timeout that hands every call on to a replaceable delegate (okio ForwardingTimeout). */
public final class ForwardingTimeout extends Timeout {
    /**
     * Mutable, so the delegate can be replaced after construction, and later calls reach the new
     * one. A null delegate makes every call throw NullPointerException.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
        // Returns what the delegate returns, not this wrapper, so a chained call acts on that
        // object.
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws java.io.IOException {
        this.delegate.throwIfReached();
    }
}
