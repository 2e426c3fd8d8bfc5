/*
 * Unpacks a Compose Constraints long into its four bounds by wrapping it in the value class and
 * reading one property per getter.
 */
package unnamed

/** Reads Compose's Constraints in packed form. */
object Constraints {
    @JvmStatic
    fun getMinWidth(packed: Long) = androidx.compose.ui.unit.Constraints(packed).minWidth

    @JvmStatic
    fun getMaxWidth(packed: Long) = androidx.compose.ui.unit.Constraints(packed).maxWidth

    @JvmStatic
    fun getMinHeight(packed: Long) = androidx.compose.ui.unit.Constraints(packed).minHeight

    /**
     * Either maximum may be Constraints.Infinity when that side is unbounded.
     */
    @JvmStatic
    fun getMaxHeight(packed: Long) = androidx.compose.ui.unit.Constraints(packed).maxHeight
}
