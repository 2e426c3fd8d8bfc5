/*
 * Packs one of several deferred suspend actions into a single callable, chosen by an integer kind
 * fixed at construction. The invoke method casts the two untyped slots back to the types its
 * branch expects. The secondary constructors fix the kind for cases 1 and 3 and pass any other
 * kind through, so a kind paired with the wrong payload fails with a ClassCastException only when
 * invoked.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState

internal class TimedClassifyTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val value: Long,
    private val owner: di4?,
) {

    constructor(owner: di4, value: Long, handler: ii4, event: ci4) : this(3, handler, event, value, owner)

    constructor(value: Long, classifierSource: kb3, text: CharSequence) : this(1, classifierSource, text, value, null)

    /**
     * Kinds 0, 2 and 4 or above are built here, and nothing checks that first and second match the
     * types their branch casts to.
     */
    constructor(first: Any?, value: Long, second: Any?, kind: Int) : this(kind, first, second, value, null)

    /**
     * The receiver is used only by kinds 1 and 2, as the TextClassifier or as the scope given to
     * the step callback.
     */
    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Waits for the job, then emits a new re3 followed by its se3
                val source = second as ss2
                (first as ky1).S()
                // The same press object is wrapped by se3, so the follow-up event refers to the
                // press just emitted.
                val press = re3(value)
                source.b(press)
                source.b(se3(press))
            }
            1 -> {
                (first as kb3).a(second as CharSequence, value, receiver as TextClassifier)
            }
            2 -> {
                // Animates from zero to the amount computed for [value], passing each step to the callback
                val state = first as uy3
                val scope = receiver as sy3
                val target = state.h(value)
                val callback = cg(second as jn3, state, scope, 10)
                val spec = x56.b(0.0f, 0.0f, null, 7)
                val converter = w06.a
                val toVector = converter.a
                val velocity = toVector.h(0.0f) as gh? ?: (toVector.h(0.0f) as gh).c()
                val animation = wg4(spec, converter, 0.0f, target, velocity)
                c06.a(bh(converter, 0.0f, velocity, 56), animation, Long.MIN_VALUE, ra2(24, callback))
            }
            3 -> {
                // The owner must be non-null here, which the kind-3 constructor ensures; its
                // optional R1 callback sees the wrapped value before the handler runs.
                owner!!.R1?.invoke(e03(value))
                (first as ii4).a(second as ci4)
            }
            else -> {
                // Replaces the stored interaction with a new one, notifying the source of both
                val source = second as ss2?
                @Suppress("UNCHECKED_CAST")
                val state = first as MutableState<re3?>
                val previous = state.value
                if (previous != null) {
                    val cancel = qe3(previous)
                    source?.b(cancel)
                    state.value = null
                }
                val press = re3(value)
                source?.b(press)
                state.value = press
            }
        }
    }

}
