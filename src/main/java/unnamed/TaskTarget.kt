package unnamed

/**
 * Carries out task requests.
 */
interface TaskTarget {
    fun execute(request: TaskRequest)
}
