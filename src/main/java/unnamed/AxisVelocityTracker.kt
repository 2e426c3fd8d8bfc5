package unnamed

/**
 * Tracks the velocity on one axis from data points.
 */
interface AxisVelocityTracker {
    fun addDataPoint(timeMillis: Long, value: Float)
}
