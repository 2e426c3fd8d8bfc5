package unnamed

import androidx.compose.foundation.MutatePriority

/** The priority of a scroll (Compose's MutatePriority). */
typealias RunPriority = MutatePriority
