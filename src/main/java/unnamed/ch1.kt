package unnamed

/**
 * A two-argument function in compiled form ([g] is invoke; for a suspend lambda the second
 * argument is the continuation and the result may be COROUTINE_SUSPENDED).
 */
interface ch1 : Function2<Any?, Any?, Any?> {
    fun g(o: Any?, o1: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = g(p1, p2)
}
