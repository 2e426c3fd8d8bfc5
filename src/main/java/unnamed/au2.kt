package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * The priority of a guarded mutation (Compose's MutatePriority).
 */
typealias au2 = MutatePriority
