package unnamed

import kotlinx.coroutines.Job
import androidx.compose.foundation.MutatePriority

/** One mutation of a [gu2]: its priority and job; [a] tells whether it may interrupt [other]. */
class du2(@JvmField val priority: MutatePriority, @JvmField val job: Job) {
    fun a(other: du2) = priority >= other.priority
}
