package unnamed

/**
 * zxing-android-embedded's camera instance as its preview watcher sees it: [h] is the lock, [a]
 * tells whether it is open, [d] the handler that receives its messages.
 */
interface mo0 {
    val h: Any
    val a: Boolean
    val d: Any?
}
