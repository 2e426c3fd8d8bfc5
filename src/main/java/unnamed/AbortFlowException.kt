package unnamed

/** kotlinx.coroutines' AbortFlowException under its library name; the class is [y0]. */
typealias AbortFlowException = y0
