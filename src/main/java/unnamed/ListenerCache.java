/*
 * Provides one shared ModeBuilder created at class load, and wraps a listener into a chain only
 * when a config is supplied.
 */
package unnamed;

public abstract class ListenerCache {
    public static final ModeBuilder CACHE;

    static {
        MessageFetchTask task = new MessageFetchTask(10);
        CACHE = new ModeBuilder(0, task);
    }

    public static final ListenerChain withOptionalListener(ListenerChain container, Listener listener, Config callbackConfig) {
        // A null config returns the chain unchanged.
        if (callbackConfig == null) {
            return container;
        }
        return container.withListener(new ListenerAdapter(listener, callbackConfig));
    }
}
