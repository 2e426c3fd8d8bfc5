package unnamed

/**
 * Hands a request to its target.
 */
object TaskRunner {
    @JvmStatic
    fun execute(target: TaskTarget, request: TaskRequest) {
        target.execute(request)
    }
}
