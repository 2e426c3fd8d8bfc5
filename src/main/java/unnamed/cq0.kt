package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/** Creates the array that holds the latest value of each combined flow. */
class cq0(private val kind: Int, private val flows: Array<cb1>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
