package unnamed

/**
 * Shows a time; [update] sets it in milliseconds since the epoch.
 */
interface TimeDisplay {
    fun update(millis: Long)
}
