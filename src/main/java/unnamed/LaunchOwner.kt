package unnamed

/**
 * Runs the work of a screen while it is resumed ([run]).
 */
interface LaunchOwner {
    suspend fun run(screenKey: String, items: List<*>?, state: LaunchState?)
}
