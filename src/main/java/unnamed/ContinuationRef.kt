package unnamed

import kotlin.coroutines.Continuation

/**
 * A continuation in compiled form.
 */
interface ContinuationRef : Continuation<Any?>
