package unnamed

import androidx.compose.ui.Modifier

/**
 * A Row or Column child's weight: the child shares the remaining space in proportion to weight;
 * with fill it takes its whole share. Equal weights are equal modifiers.
 */
class WeightModifier(private val weight: Float, private val fill: Boolean) : Modifier by LayoutWeights.of(weight, fill) {
    override fun equals(other: Any?): Boolean = other is WeightModifier && other.weight == weight && other.fill == fill

    override fun hashCode(): Int = 31 * weight.hashCode() + fill.hashCode()
}
