package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

/** How a scrollable brings content into view (Compose's BringIntoViewSpec). */
@OptIn(ExperimentalFoundationApi::class)
typealias TimedClient = BringIntoViewSpec
