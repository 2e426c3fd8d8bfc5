package unnamed

import androidx.compose.runtime.MutableState

/** A snapshot state the UI observes (Compose's MutableState). */
typealias vt2<T> = MutableState<T>
