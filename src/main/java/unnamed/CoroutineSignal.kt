package unnamed

/** The marker a suspend call returns when it suspended (kotlin's COROUTINE_SUSPENDED). */
object CoroutineSignal {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
