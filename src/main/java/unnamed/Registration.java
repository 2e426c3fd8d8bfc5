package unnamed;

/**
 * A registration: either a listener's place in a listener registry, or an activity-result
 * registration (result registry, key, result handler and contract) attached to a lifecycle.
 */
public final class Registration {
    public final ListenerRegistry registry;
    public final ActivityResultRegistry resultRegistry;
    public final String key;
    public final ResultHandler handler;
    public final ActivityResultContract contract;

    public Registration(ListenerRegistry registry) {
        this.registry = registry;
        this.resultRegistry = null;
        this.key = null;
        this.handler = null;
        this.contract = null;
    }

    public Registration(ActivityResultRegistry resultRegistry, String key, ResultHandler handler, ActivityResultContract contract) {
        this.registry = null;
        this.resultRegistry = resultRegistry;
        this.key = key;
        this.handler = handler;
        this.contract = contract;
    }
}
