package unnamed

/**
 * Gives the signed-in account id ([currentId]).
 */
interface IdentityProvider {
    fun currentId(): String?
}
