package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 17, the identity-recovery retry that AppGraph.retryIdentityRecovery (SwitchedTask opcode 13)
 * launches on the graph's scope: the device keys are synced again; once they are in place the
 * identity alert is cleared, otherwise the chats are only republished; in both cases [onDone]
 * (the graph's scheduleOutbox) then lets held messages go out.
 */
class SuspendTask(
    private val preKeySync: PreKeySync,
    private val chatSync: ChatSync,
    private val onDone: SwitchedTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { retryRecovery() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun retryRecovery() {
        if (preKeySync.refresh() is SyncResult.Synced) {
            chatSync.ensureIdentity()
        } else {
            chatSync.refresh()
        }
        onDone.invoke()
    }
}
