package unnamed

import kotlinx.coroutines.Job

/** One mutation of a [gu2]: its priority and job; [a] tells whether it may interrupt [other]. */
class du2(@JvmField val priority: au2, @JvmField val job: Job) {
    fun a(other: du2) = priority >= other.priority
}
