package unnamed;

import kotlin.jvm.functions.Function0;

/** A small task object; kind 28 is the clock the launch view model stamps its session checks with. */
public final class MessageFetchTask implements Function0<Object>, Runnable {
    public final int kind;
    public final Object target;

    public MessageFetchTask(int kind) {
        this(null, kind);
    }

    public MessageFetchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 28:
                return Long.valueOf(System.currentTimeMillis());
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }

    @Override
    public void run() {
        invoke();
    }
}
