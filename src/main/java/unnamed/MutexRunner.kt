package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

public class MutexRunner(name: String) {
    public val mutex = Mutex()
    public val counter = AtomicInteger(0)
    public val blockHolder = SuspendBlockHolder(1) { }
    public val count: Int? get() = counter.get()
    /**
     * Mutex is not reentrant. Calling withLock again from inside the block suspends forever.
     */
    public suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }
    // Runs the block either way, telling it whether the lock was free; only a lock taken here is released.
    public suspend fun <T> withLockIf(block: suspend (Boolean) -> T): T {
        // tryLock never waits. When another holder has the lock, the block runs unlocked with
        // false.
        val acquired = mutex.tryLock()
        return try { block(acquired) } finally { if (acquired) mutex.unlock() }
    }
}
