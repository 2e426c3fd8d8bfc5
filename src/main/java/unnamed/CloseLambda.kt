package unnamed

/**
 * Runs [action] when a producer closes (kind 4).
 */
class CloseLambda(private val kind: Int, private val action: ng1) : () -> Unit {
    override fun invoke() {
        action.a()
    }
}
