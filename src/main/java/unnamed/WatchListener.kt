package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.SendChannel

/**
 * A tracker listener that sends each new tracker state, as a constraints state, into [channel].
 */
class WatchListener(
    private val watcher: ConstraintWatcher,
    private val channel: SendChannel<Any?>,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val constraintsState = if (watcher.isConstrained(state)) {
            ConstraintsState.ConstraintsNotMet(watcher.reason())
        } else {
            ConstraintsState.ConstraintsMet
        }
        channel.trySend(constraintsState)
    }
}
