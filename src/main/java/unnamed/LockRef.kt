package unnamed

/**
 * A held lock; [release] lets it go.
 */
interface LockRef {
    fun release(owner: Any?)
}
