package unnamed

class ArrayDispatcher(
    private val states: Array<DispatchState>,
    private val sink: DispatchSink,
    private val observer: DispatchObserver,
) {

    suspend fun dispatch() {
        var index = 0
        states.forEach { state ->
            // the first state needs no call; every state still advances the index
            when (state.ordinal) {
                0 -> {}
                // The sink receives the array position, not the ordinal; any ordinal above 2
                // throws.
                1 -> sink.dispatchPrimary(observer, index)
                2 -> sink.dispatchSecondary(observer, index)
                else -> throw NoWhenBranchMatchedException()
            }
            index += 1
        }
    }
}
