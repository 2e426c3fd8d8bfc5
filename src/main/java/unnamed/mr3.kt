package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape

/** A shape with rounded corners (top start, top end, bottom end, bottom start). */
typealias mr3 = RoundedCornerShape
