package unnamed

import kotlin.coroutines.Continuation

/**
 * DataStore's storage connection in compiled form: [a] runs a read block (a suspend
 * `ReadScope.(locked: Boolean) -> R`) in a read scope and gives its result.
 */
interface q81 {
    fun a(block: Any?, continuation: Continuation<Any?>): Any?
}
