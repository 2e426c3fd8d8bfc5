package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Something with a lifecycle ([lifecycle]).
 */
interface LifecycleRef {
    fun lifecycle(): Lifecycle
}
