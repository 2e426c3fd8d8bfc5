package unnamed

/**
 * An action run after a refresh ([a]).
 */
interface gb {
    fun a()
}
