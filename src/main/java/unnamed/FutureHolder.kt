package unnamed

import java.util.concurrent.Future

/**
 * The future a completer sets; [d] is the future its callers hold.
 */
interface FutureHolder {
    val d: Future<*>
}
