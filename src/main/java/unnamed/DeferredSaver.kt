package unnamed

private class DeferredSaver(
    private val owner: ha2,
     private val value: Int
) {
    suspend operator fun invoke() {
        // owner.Q1.b is read when this runs, not when the saver is built.
        ua2.i(owner.Q1.b, value)
    }
}
