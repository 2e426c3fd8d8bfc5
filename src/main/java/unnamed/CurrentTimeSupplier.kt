package unnamed

/** The wall clock in epoch milliseconds. */
object CurrentTimeSupplier : ValueSupplier<Long> {
    override fun get(): Long = System.currentTimeMillis()
}
