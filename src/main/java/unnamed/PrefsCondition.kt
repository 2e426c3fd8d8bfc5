package unnamed

/** Decides whether a SharedPreferences migration should run for the current data. */
fun interface PrefsCondition<T> {
    suspend fun check(currentData: T): Boolean
}
