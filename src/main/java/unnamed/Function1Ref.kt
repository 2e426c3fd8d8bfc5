package unnamed

/**
 * A function of one argument.
 */
interface Function1Ref : FunctionRef {
    fun invoke(value: Any?): Any?
}
