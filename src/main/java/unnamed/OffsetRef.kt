package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * A mutable Offset cell (Kotlin's Ref.ObjectRef<Offset>) shared between a gesture block and its
 * caller; it starts unspecified.
 */
class OffsetRef(var value: Offset = Offset.Unspecified)
