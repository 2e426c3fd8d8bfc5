package unnamed;

/** The transport runtime whose logger ExecutorBundle uses. */
public final class EventRuntime {
    private EventRuntime() {
    }
}
