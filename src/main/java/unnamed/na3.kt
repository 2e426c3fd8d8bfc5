package unnamed

import androidx.compose.ui.layout.Placeable.PlacementScope

/** Compose's PlacementScope in compiled form. */
class na3(@JvmField val a: PlacementScope) {
    companion object {
        /** Places [child] at [x], [y], mirrored in right-to-left layouts (placeRelative). */
        @JvmStatic
        fun k(scope: na3, child: Placeable, x: Int, y: Int) = with(scope.a) { child.placeable.placeRelative(x, y) }
    }
}
