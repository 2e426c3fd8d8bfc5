/*
 * Drives a frame-by-frame animation as a suspend state machine and mirrors each frame into the
 * animated state object. runWithValue and runFloatAnimation wrap the state's current value and
 * velocity in a source and call runAnimation. runAnimation either waits for a first frame (start
 * time Long.MIN_VALUE) or starts at a given time, then requests frames while the scope's running
 * flag holds. updateAnimationState computes one frame and syncState copies it back, so the state's
 * last frame time is the start time runFloatAnimation can reuse.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.MotionDurationScale

object AnimationRunner {
    @JvmField val MARKER_A = Any()
    @JvmField val MARKER_B = Any()
    @JvmField val MARKER_C = Any()
    @JvmField val MARKER_D = Any()
    @JvmField val MARKER_E = Any()

    @JvmStatic
    fun runAnimation(
        anim: bh,
        source: wg,
        durationNanos: Long,
        block: yg1,
        continuation: bg0
    ): Any? {
        val infinitePolicyKey = q56.Y
        val frame: qe4
        // A frame whose label has the sign bit set is this same call being resumed; clearing the
        // bit leaves label 0, 1 or 2. Any other continuation is wrapped in a fresh frame.
        if (continuation is qe4 && (continuation.J1 and Int.MIN_VALUE) != 0) {
            continuation.J1 = continuation.J1 - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = qe4(continuation)
        }
        val context = frame.d
        val result = frame.Z
        val label = frame.J1
        val suspended = kh0.COROUTINE_SUSPENDED
        val scopeRef: mn3
        val state: bh
        var animation: wg = source
        var frameBlock: yg1 = block
        var initialValue: Any? = null
        lateinit var initialVelocity: gh
        // Label 0 is a fresh call and samples the source at play time 0; labels 1 and 2 restore
        // what was saved into the frame before suspending.
        if (label == 0) {
            bj5.b(result)
            initialValue = source.b(0L)
            initialVelocity = source.f(0L)
            scopeRef = mn3()
            state = anim
        } else if (label == 1 || label == 2) {
            scopeRef = frame.Y
            frameBlock = frame.X
            animation = frame.y
            state = frame.x
        } else {
            c.q("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (label == 0) {
                // With no start time the scope is built inside the first-frame callback; any other
                // value builds it at once and runs one frame update synchronously before the loop.
                if (durationNanos == Long.MIN_VALUE) {
                    // The first frame creates the animation scope
                    val scale = getScaleFactor(context)
                    val onFirstFrame = ne4(scopeRef, initialValue, source, initialVelocity, anim, scale, block)
                    // Locals are saved and the label set before the request, because a suspended
                    // request resumes this method with only the frame to rebuild from.
                    frame.x = anim
                    frame.y = source
                    frame.X = block
                    frame.Y = scopeRef
                    frame.J1 = 1
                    val frameResult = if (source.a()) {
                        if (frame.f().w(infinitePolicyKey) != null) {
                            throw ClassCastException()
                        }
                        r15.c(frame.f()).a(onFirstFrame, frame)
                    } else {
                        r15.c(context).a(nk1(2, onFirstFrame), frame)
                    }
                    if (frameResult === suspended) {
                        return suspended
                    }
                } else {
                    val scope = zg(initialValue, source.d(), initialVelocity, durationNanos, source.e(), durationNanos, oe4(anim, 0))
                    val scale = getScaleFactor(context)
                    updateAnimationState(scope, durationNanos, scale, source, anim, block)
                    scopeRef.c = scope
                }
            } else {
                bj5.b(result)
            }
            // Each pass requests one more frame and stops once updateAnimationState has cleared
            // the scope's running flag.
            while (true) {
                val frameContext = frame.d
                val scope = scopeRef.c as zg
                if (!(scope.i.value as Boolean)) {
                    break
                }
                val scale = getScaleFactor(frameContext)
                val onFrame = pe4(scopeRef, scale, animation, state, frameBlock)
                frame.x = state
                frame.y = animation
                frame.X = frameBlock
                frame.Y = scopeRef
                frame.J1 = 2
                val frameResult = if (animation.a()) {
                    if (frame.f().w(infinitePolicyKey) != null) {
                        throw ClassCastException()
                    }
                    r15.c(frame.f()).a(onFrame, frame)
                } else {
                    r15.c(frameContext).a(nk1(2, onFrame), frame)
                }
                if (frameResult === suspended) {
                    return suspended
                }
            }
            return ss4.a
        } catch (e: CancellationException) {
            // The state's own flag is cleared only if its last synced frame time (anim.x, copied
            // from scope.g by syncState) still equals this scope's, so a state synced since by
            // another scope keeps its flag.
            val scope = scopeRef.c as zg?
            if (scope != null) {
                scope.i.value = false
            }
            val lastScope = scopeRef.c as zg?
            if (lastScope != null && lastScope.g == state.x) {
                state.X = false
            }
            throw e
        }
    }

    @JvmStatic
    fun runWithValue(
        anim: bh,
        value: DecayAnimationSpec<Any?>,
        block: yg1,
        continuation: bg0
    ): Any? {
        val a1 = anim.d.value
        val scratch6 = anim.q
        val scratch8 = anim.c
        // The start time is always Long.MIN_VALUE, so this run waits for its first frame; a
        // suspended marker is passed up unchanged.
        val result = runAnimation(anim, wn0(value, scratch8, a1, scratch6), Long.MIN_VALUE, block, continuation)
        if (result === kh0.COROUTINE_SUSPENDED) {
            return result
        } else {
            return ss4.a
        }
    }

    @JvmStatic
    fun runFloatAnimation(
        anim: bh,
        scale: Float?,
        spec: AnimationSpec<Any?>,
        parallel: Boolean,
        block: yg1,
        continuation: bg0
    ): Any? {
        val a1 = anim.d.value
        val scratch8 = anim.c
        val scratch6 = anim.q
        val wrapped = wg4(spec, scratch8, a1, scale, scratch6)
        // With parallel set, the state's last synced frame time is the start time, so the
        // animation continues without waiting for a new frame.
        val durationNanos = if (parallel) anim.x else Long.MIN_VALUE
        val result = runAnimation(anim, wrapped, durationNanos, block, continuation)
        if (result === kh0.COROUTINE_SUSPENDED) {
            return result
        } else {
            return ss4.a
        }
    }

    @JvmStatic
    fun runFloatAnimationWithDefaults(
        anim: bh,
        scale: Float?,
        spec: AnimationSpec<Any?>,
        clock: fi,
        continuation: bg0,
        mask: Int
    ): Any? {
        // Bit 4 clear means parallel, bit 8 set replaces clock with rw3(16): mask 0 keeps clock
        // and runs in parallel, mask 12 waits for a first frame with rw3(16).
        return runFloatAnimation(anim, scale, spec, (mask and 4) == 0, if ((mask and 8) != 0) rw3(16) else clock, continuation)
    }

    @JvmStatic
    fun updateAnimationState(
        state: zg,
        time: Long,
        scale: Float,
        block: wg,
        anim: bh,
        outerBlock: yg1,
    ) {
        // Play time is the time since state.c divided by the scale and truncated: time 3_000_000,
        // state.c 1_000_000, scale 2.0 gives 1_000_000. A scale of 0 uses block.c() instead.
        val fraction = if (scale == 0.0f) block.c() else ((time - state.c) / scale).toLong()
        state.g = time
        val newValue = block.b(fraction)
        state.e.value = newValue
        state.f = block.f(fraction)
        // Once the source reports completion at this play time, the frame time is kept in state.h
        // and the running flag cleared, which ends runAnimation's loop at its next check.
        if (block.g(fraction)) {
            state.h = state.g
            state.i.value = false
        }
        syncState(state, anim)
        outerBlock.h(state)
    }

    @JvmStatic
    fun getScaleFactor(ctx: ah0): Float {
        // A context without a MotionDurationScale element plays at scale 1.0; 0 is returned as is
        // for updateAnimationState, and a negative value goes through rd3.b and is still returned.
        val provider = ctx.w(ao1.Y) as MotionDurationScale?
        val scale = if (provider != null) provider.scaleFactor else 1.0f
        if (scale >= 0.0f) {
            return scale
        } else {
            rd3.b("negative scale factor")
            return scale
        }
    }

    @JvmStatic
    fun syncState(state: zg, anim: bh) {
        anim.d.value = state.e.value
        val fp = anim.q
        val vec = state.f
        // Copy the scope's velocity into the state's vector component by component
        val v = fp.b()
        for (i in 0 until v) {
            fp.e(i, vec.a(i))
        }

        // anim.x ends up equal to scope.g, the value runAnimation's cancellation path compares.
        anim.y = state.h
        anim.x = state.g
        anim.X = state.i.value as Boolean
    }
}
