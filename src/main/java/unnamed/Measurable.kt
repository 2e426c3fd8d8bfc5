package unnamed

/** A child to measure (Compose's Measurable), measured with packed constraints. */
class Measurable(private val measurable: androidx.compose.ui.layout.Measurable) {
    fun measure(constraints: Long) = Placeable(measurable.measure(androidx.compose.ui.unit.Constraints(constraints)))
}
