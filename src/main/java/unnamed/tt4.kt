package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * A float animated towards zero whose value can change while it runs (Compose foundation's
 * UpdatableAnimationState): [e] is the value, [b] the last frame's time, [c_2] the last velocity and
 * [a] the spec; the function [a] runs it to zero.
 */
class tt4(spec: AnimationSpec<Float>) {
    @JvmField val a = Spec(spec.vectorize(Float.VectorConverter))
    @JvmField var b = Long.MIN_VALUE
    @JvmField var c_2 = f
    @JvmField var e = 0f
    private var running = false

    /**
     * Animates [e] to zero, frame by frame: [beforeFrame] gets how far each frame moved it and
     * [afterFrame] runs after each frame (it may change [e]).
     */
    suspend fun a(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        check(!running) { "animateToZero called while previous animation is running" }
        val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        running = true
        val step = object : yg1 {
            override fun h(p: Any?): Any? {
                beforeFrame(p as Float)
                return Unit
            }
        }
        try {
            while (abs(e) >= 0.01f) {
                withInfiniteAnimationFrameNanos(SuspendActionLambda(this, scale, step)::h)
                afterFrame()
                if (scale == 0f) break
            }
            if (abs(e) >= 0.01f) {
                withInfiniteAnimationFrameNanos {
                    beforeFrame(e)
                    e = 0f
                }
                afterFrame()
            }
        } finally {
            b = Long.MIN_VALUE
            c_2 = f
            running = false
        }
    }

    /** The spec on one-dimensional vectors. */
    class Spec(private val spec: VectorizedAnimationSpec<AnimationVector1D>) {
        private val ch.v get() = AnimationVector1D(a)

        /** The time to animate from [value] to [target] at [velocity]. */
        fun c(value: ch, target: ch, velocity: ch) = spec.getDurationNanos(value.v, target.v, velocity.v)

        /** The value at [time]. */
        fun i(time: Long, value: ch, target: ch, velocity: ch) = ch(spec.getValueFromNanos(time, value.v, target.v, velocity.v).value)

        /** The velocity at [time]. */
        fun g(time: Long, value: ch, target: ch, velocity: ch) = ch(spec.getVelocityFromNanos(time, value.v, target.v, velocity.v).value)
    }

    companion object {
        /** The zero vector, the target. */
        @JvmField val f = ch(0f)
    }
}
