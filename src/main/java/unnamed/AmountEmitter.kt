package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

class AmountEmitter(
    private val source: AnimatedSource,
    private val amount: Float,
    private val scope: AnimationSpec<Float>,
) {
    /**
     * Casts source.animation to Animatable<Float, AnimationVector1D>; any other type throws ClassCastException.
     */
    suspend fun emitAnimation() {
        (source.animation as Animatable<Float, AnimationVector1D>).animateTo(amount, scope)
    }

    suspend fun emitLoop(scope: CoroutineScope, sink: TickSink) {
        val scaleFactor = AnimationRunner.getScaleFactor(scope.coroutineContext)
        // Ticks one at a time until the scope is cancelled; the scale factor is read once
        // beforehand.
        while (scope.isActive) {
            // the ticker is looked up from the context of the running coroutine itself
            Tickers.fromContext(coroutineContext).awaitTick(TickAction(sink, scaleFactor))
        }
    }
}
