package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** The read-only face of a view model's state; [flow] is the state it shows. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyState<T>(@JvmField val flow: ObservableState<T>) : StateFlow<T> by flow
