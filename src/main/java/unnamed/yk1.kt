package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Compose's global snapshot manager: [b] is set while an apply notification is pending.
 */
object yk1 {
    @JvmField
    val b = AtomicBoolean(false)
}
