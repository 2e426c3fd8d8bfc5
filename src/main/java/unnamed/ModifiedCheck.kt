package unnamed

/**
 * Tells whether the global snapshot may hold changes to apply ([h]).
 */
class ModifiedCheck {
    fun h(): Boolean = true
}
