package unnamed

/**
 * A coroutine lock in compiled form: [acquire] waits for it.
 */
interface SuspendLock : LockRef {
    fun acquire(continuation: ContinuationRef): Any?
}
