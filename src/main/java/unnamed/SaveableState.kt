package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * rememberSaveable with the automatic saver: the value made by init survives recreation of the
 * activity (a mutable state is saved with its value).
 */
object SaveableState {
    @JvmStatic
    @Composable
    fun remember(inputs: Array<Any?>, init: () -> Any): Any = rememberSaveable(*inputs) { init() }
}
