/*
 * A collector whose kind chooses what each emitted value does. Depending on kind, it starts stylus
 * handwriting, keeps a list of active interactions, or unwraps a state object for a downstream
 * collector. Other kinds call an on0 owner, record the value and throw, write a float, or keep a
 * count of pressed or focused interactions. Only kinds 2 and 3 can suspend, and kind 2 keeps its
 * resume point in a cn0 frame. Completed emissions return ss4.a.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation

class SuspendActionAdapter(val kind: Int, val target: Any?) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val owner = target as ou1
                // Below API level 34 this kind does nothing, and the emitted value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    owner.t().startStylusHandwriting(owner.d as View)
                }
            }

            1 -> {
                val interaction = value as Interaction
                // Each start adds itself and each end removes the start it refers to. For example,
                // Press p then Hover Enter h gives [p, h], and a Release of p leaves [h]. Other
                // interaction types are ignored.
                if (interaction is HoverInteraction.Enter) {
                    (target as MutableList<Interaction>).add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    (target as MutableList<Interaction>).remove(interaction.enter)
                } else if (interaction is FocusInteraction.Focus) {
                    (target as MutableList<Interaction>).add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    (target as MutableList<Interaction>).remove(interaction.focus)
                } else if (interaction is PressInteraction.Press) {
                    (target as MutableList<Interaction>).add(interaction)
                } else if (interaction is PressInteraction.Release) {
                    (target as MutableList<Interaction>).remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    (target as MutableList<Interaction>).remove(interaction.press)
                }
            }

            2 -> {
                val frame: cn0
                // A resumed frame carries the sign bit in its label
                if (continuation is cn0 && (continuation.y and Int.MIN_VALUE) != 0) {
                    // Clearing the flag restores the plain label before it is matched below.
                    continuation.y -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = cn0(this, continuation)
                }
                val result = frame.x
                val suspended = kh0.COROUTINE_SUSPENDED
                val label = frame.y
                when (label) {
                    0 -> {
                        bj5.b(result)
                        val downstream = target as db1
                        val state = value as ya4
                        // An ol3 state rethrows the exception it carries instead of emitting
                        // anything.
                        if (state is ol3) {
                            throw state.b
                        }
                        // Only im0 carries data downstream; w81 and fs4 go to c.q with a report
                        // message, and any other type goes to to1.x.
                        if (state !is im0) {
                            if (state is w81 || state is fs4) {
                                c.q("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                                return null
                            }
                            to1.x()
                            return null
                        }
                        val data = state.b
                        // Label 1 is stored before forwarding so that, if the downstream suspends,
                        // the resumption ends through the label 1 branch.
                        frame.y = 1
                        if (downstream.m(data, frame) === suspended)
                            return suspended
                    }

                    1 -> {
                        bj5.b(result)
                    }

                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine");
                        return null
                    }
                }
            }

            3 -> {
                val owner =
                    target as on0

                // While the owner's Z reports a w81, nothing is called and the emission returns at
                // once.
                if (owner.Z.b() !is w81) {
                    val suspended = kh0.COROUTINE_SUSPENDED
                    val outcome = owner.g(true, continuation)
                    if (outcome === suspended)
                        return outcome
                }
            }

            // The value lands in the mn3 field c, the same field ExceptionMerger.collectCatching
            // reads as a Throwable, and the y0 thrown next is built from this adapter.
            4 -> {
                (target as mn3).c = value
                throw y0(this)
            }

            5 -> {
                (target as dr2).q.floatValue = (value as Number).toFloat()
            }

            else -> {
                val interaction = value as Interaction
                // re3 and FocusInteraction.Focus increment, while se3, ic1 and qe3 decrement. The counter stays
                // balanced only if every start gets exactly one matching end or cancel.
                if (interaction is PressInteraction.Press || interaction is FocusInteraction.Focus) {
                    // Example: Press, Focus, Release leaves the count at 1, and hover interactions
                    // leave it unchanged.
                    val counter = (target as MutableIntState)
                    counter.intValue = counter.intValue + 1
                } else if (interaction is PressInteraction.Release || interaction is FocusInteraction.Unfocus || interaction is PressInteraction.Cancel) {
                    val counter = (target as MutableIntState)
                    counter.intValue = counter.intValue - 1
                }
            }
        }

        return ss4.a
    }
}
