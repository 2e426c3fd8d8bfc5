/*
 * Holds a composable section screen and a timeout helper. renderSection works out whether actions
 * are shown, gates back presses on that, and passes everything to the scaffold content.
 * withTimeoutOrNull starts a TimeoutCoroutine whose timer is armed by scheduleTimeout. It returns
 * null for a timeout of zero or less, or when its own timeout fires.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Composable
fun renderSection(
    section: FlowState,
    onRefresh: () -> Unit,
    onSelect: (String) -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    // Actions are hidden while busy or in the Cleanup or Done step.
    val showActions = !section.busy && section.step !in setOf(
        FlowStep.Cleanup,
        FlowStep.Done
    )
    // The handler stays enabled, so back is still intercepted when actions are hidden, and nothing
    // happens then.
    BackHandler {
        if (showActions) onDismiss()
    }

    val scrollBehavior = rememberSectionScrollBehavior()
    // The nested scroll connection lets content scrolling drive the top bar's scroll behaviour.
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { SectionTopBar(scrollBehavior) },
    ) { innerPadding ->
        SectionContent(
            innerPadding,
            section,
            onRefresh,
            onSelect,
            onEdit,
            onDelete,
            onConfirm,
            onClose,
            onDismiss,
            showActions
        )
    }
}

// Arms the timeout on the coroutine's delay and starts the block undispatched.
fun scheduleTimeout(coroutine: TimeoutCoroutine, block: suspend CoroutineScope.() -> Any?): Any? {
    // The coroutine itself is the timeout action, scheduled after coroutine.time on the delay from
    // its context.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    // Disposing the timer handle on completion keeps a finished block from being timed out later.
    coroutine.invokeOnCompletion(true, DisposeOnCompletion(handle))
    // Its return value is what the suspend lambda at 242 passes back.
    return coroutine.startUndispatched(false, coroutine, block)
}

suspend fun <T> withTimeoutOrNull(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // For example, a timeout of 0 returns null without running the block.
    if (timeoutMillis <= 0L) return null
    var coroutine: TimeoutCoroutine? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<T?> { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeoutMillis, uCont)
            // Kept so the catch can tell this call's timeout from an outer one.
            coroutine = timeoutCoroutine
            scheduleTimeout(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // only our own timeout turns into null
        if (e.coroutine !== coroutine) throw e
        return null
    }
}
