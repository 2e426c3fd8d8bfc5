package unnamed

import androidx.compose.ui.Modifier

/**
 * A Row or Column child's weight: the child shares the remaining space in proportion to weight;
 * with fill it takes its whole share.
 */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by LayoutWeights.of(weight, fill)
