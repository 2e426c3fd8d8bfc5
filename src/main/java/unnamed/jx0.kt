package unnamed

/**
 * A scrollable state in compiled form: [g] runs a scroll block.
 */
interface jx0 {
    suspend fun g(block: CallbackLambda): Any?
}
