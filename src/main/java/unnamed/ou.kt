package unnamed

import androidx.compose.ui.BiasAlignment

/** A horizontal alignment by bias: -1 is the start, 0 the center, 1 the end. */
typealias ou = BiasAlignment.Horizontal
