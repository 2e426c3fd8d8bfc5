package unnamed

import androidx.compose.ui.layout.Placeable.PlacementScope

/** A layout's placement ([kind] 7): places [child] at its top left. */
class PlacementBlock(private val child: Placeable, @Suppress("UNUSED_PARAMETER") kind: Int) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) = with(scope) { child.placeable.place(0, 0) }
}
