package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable keyed on inputs: the value made by factory survives activity recreation. */
object pi5 {
    @Composable
    fun <T : Any> b(vararg inputs: Any?, factory: () -> T): T = rememberSaveable(*inputs, init = factory)
}
