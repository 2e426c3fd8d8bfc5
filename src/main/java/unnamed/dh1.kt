package unnamed

/**
 * A three-argument function in compiled suspend-lambda form ([e] is invoke; for a suspend lambda
 * the last argument is the continuation and the result may be COROUTINE_SUSPENDED).
 */
interface dh1 : Function3<Any?, Any?, Any?, Any?> {
    fun e(o: Any?, o1: Any?, o2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = e(p1, p2, p3)
}
