package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

/** Compose's LayoutModifierNode for Java nodes: [measure] gets the child wrapped and the constraints packed. */
interface LayoutModifierNode : androidx.compose.ui.node.LayoutModifierNode {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: androidx.compose.ui.unit.Constraints,
    ): MeasureResult = measure(
        this,
        Measurable(measurable),
        ConstraintsFactory.create(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight),
    )
}
