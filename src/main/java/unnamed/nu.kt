package unnamed

import androidx.compose.ui.BiasAlignment

/** A vertical alignment by bias: -1 is the top, 0 the center, 1 the bottom. */
typealias nu = BiasAlignment.Vertical
