package unnamed

/**
 * A flow with a completion step: collects [flow], then runs [completion] however collection ends.
 */
class kb1(private val flow: cb1, private val completion: bn0) {
    suspend fun b(collector: db1) {
        try {
            flow.b(collector)
        } finally {
            completion.onCollectionDone()
        }
    }
}
