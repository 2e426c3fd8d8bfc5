package unnamed;

/** A coroutine context assembled by the activity code; value is the real kotlin context. */
public final class CoroutineContext {
    public final kotlin.coroutines.CoroutineContext value;

    public CoroutineContext(kotlin.coroutines.CoroutineContext value) {
        this.value = value;
    }
}
