package unnamed

/**
 * A target refreshed while its screen is resumed: [j] refreshes it.
 */
interface bp2 {
    fun j()
}
