package unnamed;

import androidx.room.TransactionElement;

import kotlin.coroutines.CoroutineContext;

/** The context key of Room's suspending transaction (c: TransactionElement.Key). */
public final class jo4 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<CoroutineContext.Element> c = (CoroutineContext.Key) TransactionElement.Key;

    private jo4() {
    }
}
