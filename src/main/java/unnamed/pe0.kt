package unnamed

/** Whether a drag waits for the touch slop before it starts. */
fun interface pe0 {
    operator fun invoke(): Boolean
}
