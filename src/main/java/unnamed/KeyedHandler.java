/*
 * Turns each invocation into a new KeyedSubscription over the owning source, passing 0 as the
 * second argument for kind 0 and 1 for every other kind. The argument is cast to EventSubscriber
 * but not otherwise used, so an argument of another type fails with ClassCastException.
 */
package unnamed;

public final class KeyedHandler implements Invokable {
    public final int kind;
    public final KeyedSource owner;

    public KeyedHandler(KeyedSource source, int i) {
        this.kind = i;
        this.owner = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KeyedSource source = this.owner;
        EventSubscriber subscriber = (EventSubscriber) obj;
        switch (i) {
            case 0:
                return new KeyedSubscription(source, 0);
            default:
                return new KeyedSubscription(source, 1);
        }
    }
}
