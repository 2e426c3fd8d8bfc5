package unnamed

/**
 * A flow in compiled form: [b] collects it into a collector.
 */
interface cb1 {
    suspend fun b(collector: db1)
}
