/*
 * A Runnable that casts target to Notifier and calls deliverPending; kind is stored but not read
 * here.
 */
package unnamed;

/** Kind 16: delivers the notifier's pending notifications. */
public final class Task implements Runnable {
    public final int kind;
    public final Object target;

    public Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Notifier) target).deliverPending();
    }
}
