package unnamed

/**
 * Kotlin's ResultKt on raw results: throwOnFailure rethrows a failure a coroutine was resumed with.
 */
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        bj5.b(result)
    }
}
