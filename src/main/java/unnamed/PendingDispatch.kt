/*
 * Loads the source, passes one fresh batch to every queued callback, drops the queue, sets the
 * flag under the batch mutex, and returns the holder's value with its hash (0 when null) and
 * revision count.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal suspend fun dispatchPending(
    repository: MessageRepository,
    source: Encodable
): HashResult {
    val mutex = Mutex()
    val flag = Flag()
    val holder = ValueHolder2<RemoteStore>()
    val outcome = source.load(true) as HashResult
    holder.value = outcome.value

    val batch = Batch(mutex, flag, holder, source)
    val queue = repository.queue
    if (queue != null) {
        for (queued in queue) {
            queued(batch)
        }
    }
    repository.queue = null

    mutex.lock()
    try {
        flag.value = true
    } finally {
        mutex.unlock()
    }

    val value = holder.value
    val hash = value?.hashCode() ?: 0
    val revision = source.revision()
    val count = revision.read()
    return HashResult(hash, count, value)
}
