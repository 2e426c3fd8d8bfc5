/*
 * Copies the current selection of session to the clipboard. A non-empty selection is converted to
 * an AnnotatedString. When notify is set, the selection is collapsed by posting an event to
 * session.notify and the state is reset to None. The text is then wrapped as a plain-text
 * ClipEntry and passed to session.callback.
 */
package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange

class NotifyingSession(
    @JvmField val session: FieldSelectionManager,
    @JvmField val notify: Boolean,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), TwoArgFunction {
    @JvmField var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        return (create(completion as Continuation<Any?>?, scope) as NotifyingSession).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // The scope passed as value is not kept; only session and notify carry over.
        return NotifyingSession(session, notify, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        var copied: AnnotatedString? = null
        val unit: Any = UnitValue.INSTANCE
        if (state != 0) {
            if (state == 1) {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val session = session
        // An empty selection leaves copied null, so nothing is posted or put on the clipboard.
        if (!SessionUtils.isEmpty(session.value().selection)) {
            copied = SessionConversions.toHolder(session.value())
            if (notify) {
                // collapse the selection at its end before handing the copy on
                val end = SessionUtils.count(session.value().selection)
                val event = FieldSelectionManager.createEvent(session.value().id, TextRange(end, end))
                session.notify.put(event)
                // With notify false, the selection and state stay as they are and only the copy is
                // made.
                session.setState(State.None)
            }
        }
        if (copied != null) {
            val callback = session.callback
            // Without a callback, the converted text is dropped and the method still returns Unit.
            if (callback != null) {
                // "plain text" is the ClipData label; the AnnotatedString is the clip text.
                val wrapped = ClipEntry(ClipData.newPlainText("plain text", copied))
                this.label = 1
                (callback as ClipboardManager).setClip(wrapped)
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (unit === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
