/*
 * A coroutine scope that reuses the context of delegate and runs one suspending session for a text
 * input request. collectInto passes a c1 block, the shared pending reference and a d1 cleanup into
 * td, then awaits it through ab6.c. It calls tq0.b once that finishes, either directly or after
 * resuming at label 1.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import kotlinx.coroutines.CoroutineScope

class ViewCollector(val view: View, val scope: TextInputService,
    val delegate: CoroutineScope
) : CoroutineScope {
    /**
     * This reference starts empty and is handed to each td built in collectInto.
     */
    val pending = AtomicReference<Any?>(null)

    fun collectInto(input: PlatformTextInputMethodRequest, continuation: bg0) {
        val frame: oe
        // A resumed frame carries the sign bit in its label
        if (continuation is oe && (continuation.X and Int.MIN_VALUE) != 0) {
            continuation.X -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = oe(this, continuation)
        }
        val result = frame.x
        when (frame.X) {
            0 -> {
                bj5.b(result)
                val block = c1(1, input, this)
                val cleanup = d1(this, null, 3)
                frame.X = 1
                if (ab6.c(td(block, pending, cleanup, null, 17), frame) === kh0.COROUTINE_SUSPENDED)
                    return
            }

            1 -> bj5.b(result)
            else -> {
                c.q("call to 'resume' before 'invoke' with coroutine")
                return
            }
        }
        tq0.b()
    }

    override val coroutineContext: ah0 get() = delegate.coroutineContext
}
