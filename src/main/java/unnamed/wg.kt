package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

/**
 * An animation (Compose's Animation) in compiled form, over Compose's own [animation]: [a] tells
 * whether it is infinite, [b] its value and [f] its velocity at a play time, [c] its duration,
 * [d] its converter, [e] its target and [g] whether it has finished at a play time.
 */
abstract class wg(@JvmField val animation: Animation<Any?, AnimationVector>) {
    fun a(): Boolean = animation.isInfinite

    fun b(playTimeNanos: Long): Any? = animation.getValueFromNanos(playTimeNanos)

    fun c(): Long = animation.durationNanos

    fun d(): TwoWayConverter<Any?, AnimationVector> = animation.typeConverter

    fun e(): Any? = animation.targetValue

    fun f(playTimeNanos: Long): gh = gh.of(animation.getVelocityVectorFromNanos(playTimeNanos))

    fun g(playTimeNanos: Long): Boolean = animation.isFinishedFromNanos(playTimeNanos)
}
