package unnamed

/**
 * Kotlin's CoroutineSingletons: the marker a suspend call returns when it suspended.
 */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kh0.COROUTINE_SUSPENDED
}
