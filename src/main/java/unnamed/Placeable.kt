package unnamed

/** A measured child (Compose's Placeable) and its size. */
class Placeable(@JvmField val placeable: androidx.compose.ui.layout.Placeable) {
    @JvmField val width = placeable.width
    @JvmField val height = placeable.height
}
