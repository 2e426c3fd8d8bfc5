/*
 * A suspend function object that runs one of 32 numbered blocks or a fallback, picked by the
 * stateId fixed at construction. Each block casts the captured first and second values, and
 * sometimes the receiver, to the types it expects, so a wrong pairing fails with
 * ClassCastException only when invoked. The blocks share no state beyond these three fields. Some
 * loop until cancelled: frame tracking, minute updates and cursor blinking. Others bridge
 * callbacks into coroutines through awaitClose or suspendCancellableCoroutine. Most return Unit,
 * while a few pass on the inner call's result.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One of several suspend blocks, chosen by [stateId], working on the captured
 * [first] and [second] values and on the receiver it is invoked with.
 */
class ResumableTask(
    private val first: Any?,
    private val second: Any?,
    private val stateId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it fits only the branches that never read first, such as 3 through 6.
     */
    constructor(second: Any?, stateId: Int) : this(null, second, stateId)

    /**
     * The form callers in Java use: the continuation is not kept, each invocation starts afresh.
     */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, stateId: Int) :
        this(first, second, stateId)

    /**
     * The casts to generic types such as ProducerScope<Any?> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any stateId outside 0 through 31 reaches the else branch, which expects ObservedValues
        // and a ScopedBlock.
        return when (stateId) {
            0 -> {
                (first as MutableInteractionSource).emit(second as HoverInteraction.Enter)
                Unit
            }
            1 -> {
                (first as MutableInteractionSource).emit(second as HoverInteraction.Exit)
                Unit
            }
            2 -> {
                // Waits for one frame on the context's clock before reading the stream. If
                // currentStream then yields null, the block ends with Unit and collects nothing.
                FrameClocks.clockFor(coroutineContext).awaitFrame(FrameCallback(1, FrameAction(9)))
                val stream = (first as StreamSource).currentStream() ?: return Unit
                stream.collect(StreamCollector(0, second as StreamTarget))
            }
            3 -> {
                val scope = receiver as SessionScope
                val owner = second as SessionOwner
                // Suspends with type Nothing, so this branch ends only through cancellation. The
                // token is acquired before the lease is published, and LeaseCancellation is
                // registered to run with the scope and owner when cancellation comes.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val session = owner.session
                    val token = session.token
                    token.acquire()
                    session.currentLease.set(SessionLease(session, token))
                    continuation.invokeOnCancellation(LeaseCancellation(0, scope, owner))
                }
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val view = second as FloatingView
                // Runs one pass per frame until the scope is no longer active.
                while (scope.isActive) {
                    val context = coroutineContext
                    // A FramePolicy element in the context stops the loop: unsupportedPolicy is
                    // called and null is returned.
                    if (context[FramePolicy.Key] != null) {
                        Failures.unsupportedPolicy()
                        return null
                    }
                    FrameClocks.clockFor(context).awaitFrame(FrameAction(11))
                    // Reposition when the anchor has moved on screen since the last frame.
                    val location = view.screenLocation
                    // The screenLocation array is reused across frames. getLocationOnScreen
                    // overwrites it in place, so the old values are copied out first. For example,
                    // if it held [100, 200] and the anchor now sits at [100, 240], oldY 200
                    // differs from 240 and reposition runs. While detached, the array keeps its
                    // stale values.
                    if (view.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        view.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            view.reposition()
                        }
                    }
                }
                Unit
            }
            5 -> {
                val req = receiver as String
                val repository = (second as LookupService).repository
                // The query runs on the repository's own dispatcher, and its result is this
                // branch's result.
                withContext(repository.dispatcher, RepositoryQuery(repository, req, null, 3))
            }
            6 -> {
                val channel = receiver as ProducerScope<Any?>
                val watcher = second as ConstraintWatcher
                val listener = WatchListener(watcher, channel)
                val tracker = watcher.tracker
                // Adding the listener and reading the initial state happen under the tracker's
                // lock, so concurrent listeners see one consistent state. A listener already
                // present makes add return false, and nothing is sent.
                synchronized(tracker.lock) {
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts tracking and reads the initial state.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            Logger.get().debug(
                                TrackerTags.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // A constrained state maps to ConstraintsNotMet carrying the watcher's
                        // reason; otherwise ConstraintsMet is sent.
                        val state = if (watcher.isConstrained(tracker.currentState)) {
                            ConstraintsState.ConstraintsNotMet(watcher.reason())
                        } else {
                            ConstraintsState.ConstraintsMet
                        }
                        // trySend does not suspend, so the lock is never held across a suspension.
                        // Its result is ignored.
                        channel.trySend(state)
                    }
                }
                // Suspends until the channel is closed or the producer is cancelled, then
                // ListenerRemoval runs with the watcher and listener.
                channel.awaitClose(ListenerRemoval(6, watcher, listener))
                Unit
            }
            7 -> {
                TaskRunner.execute(first as TaskTarget, second as TaskRequest)
                Unit
            }
            8 -> {
                (first as InteractionSource).interactions.collect(StreamCollector(1, second as EventObserver))
                Unit
            }
            9 -> {
                (second as ChannelProducer).produceInto(receiver as ProducerScope<Any?>)
                Unit
            }
            10 -> {
                (second as ChannelEmitter).emitTo(receiver as EmitTarget)
                Unit
            }
            11 -> {
                val clock = first as () -> Any?
                val display = second as TimeDisplay
                // Loops until cancelled, calling the clock and updating the display once per 60000
                // ms, which is one minute.
                while (true) {
                    val millis = (clock() as Number).toLong()
                    val dispatcher = DispatcherRegistry.current
                    display.update(millis)
                    delay(60000L)
                }
            }
            12 -> {
                val controller = first as DismissController
                val animator = controller.offsetAnimator
                // Animating by minus the current offset returns it to zero; for example, an offset
                // of 120 gives animateBy(-120). Visibility turns false and the Runnable runs only
                // after this suspending animation finishes.
                animator.animateBy(0.0f - animator.offset)
                controller.visibility.state.value = false
                (second as Runnable).run()
                Unit
            }
            // Branch 13 passes second straight to the function in first. Branch 14 passes the
            // Task's result, which Task.getResult throws for instead if the task failed or is not
            // complete.
            13 -> (first as suspend (Any?) -> Any?)(second)
            14 -> (first as suspend (Any?) -> Any?)((second as Task<*>).result)
            15 -> {
                val controller = first as TextFieldController
                val mapping = controller.offsetMapping
                val selection = controller.currentValue().selection
                val rangeMarker = TextRanges.marker
                // The selection start is packed into the upper 32 bits.
                val offset = mapping.originalToTransformed(selection.start)
                // Throws NullPointerException when there is no layout holder or no layout result
                // yet.
                val layout = controller.layoutHolder?.layoutResult()!!.layout
                // The clamp keeps the offset within the text. An offset of 12 in a 10-character
                // text becomes 10.
                val rect = layout.getCursorRect(offset.coerceIn(0, layout.layoutInput.text.text.length))
                (second as BringIntoViewRequester).bringIntoView(rect)
                Unit
            }
            16 -> {
                // Suspends for as long as tap detection runs in the pointer input scope.
                GestureDetection.detectTaps(
                    first as PointerInputScope,
                    onTap = FieldTapHandler(second as TextFieldController, 1)
                )
                Unit
            }
            17 -> {
                val cursor = second as CursorBlinker
                (first as Job?)?.cancelAndJoin()
                try {
                    cursor.alpha.set(1.0f)
                    // With blinking off, the cursor stays fully visible until cancelled.
                    if (!cursor.blinkEnabled) {
                        awaitCancellation()
                    }
                    // Toggle visibility every 500 ms until cancelled.
                    while (true) {
                        delay(500L)
                        cursor.alpha.set(0.0f)
                        delay(500L)
                        cursor.alpha.set(1.0f)
                    }
                } finally {
                    // Runs on cancellation too, so a cancelled blinker always leaves the cursor
                    // hidden.
                    cursor.alpha.set(0.0f)
                }
            }
            18 -> {
                MigrationSupport.runner.runAll(second as List<*>, receiver as MigrationApi)
                Unit
            }
            19 -> (first as suspend (Any?) -> Any?)((second as ValueBox).content)
            20 -> {
                (second as StateInitializer).initialize(receiver as InitScope)
                Unit
            }
            21 -> {
                val handle = first as ScrollHandle
                val mutex = handle.mutex
                val target = handle.target
                // The block runs under the handle's mutex with UserInput priority, against the
                // handle's target.
                coroutineScope(
                    GuardedMutation(MutatePriority.UserInput, mutex, second as ScopedBlock, target, null)
                )
                Unit
            }
            22 -> {
                val animator = first as InsetAnimator
                val values = second as InsetValues
                // All four inset values are copied onto the animator before animate reads them.
                animator.start = values.start
                animator.top = values.top
                animator.bottom = values.bottom
                animator.end = values.end
                animator.animate()
                Unit
            }
            23 -> {
                (first as InsetAnimator).animateTo(second as InsetTarget)
                Unit
            }
            24 -> {
                // Starts empty; ListCollector receives it along with the Boolean state it updates
                // while collecting.
                val collected = ArrayList<Any?>()
                (first as InteractionSource).interactions.collect(ListCollector(3, collected, second as MutableState<Boolean>))
                Unit
            }
            25 -> {
                val storage = first as PreferenceStorage
                val editing = storage.editing
                // A nested edit on the same thread would deadlock.
                if (editing.get() == true) {
                    error(
                        "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                            "This causes deadlocks, and is generally indicative of a code smell.\n" +
                            "Instead, either pass around the initial `MutablePreferences` instance, " +
                            "or don't do everything in a single callback. "
                    )
                }
                // The flag is set before the update and cleared in finally even if the update
                // throws, so a failed edit does not block later ones. The snapshot returned by
                // updateData is this branch's result.
                editing.set(true)
                try {
                    storage.store.updateData(
                        UpdateTransform(EditTransform(second as suspend () -> Any?, null), null, 1)
                    ) as PreferenceSnapshot
                } finally {
                    editing.set(false)
                }
            }
            26 -> {
                // Reads only the first snapshot the source emits. A null snapshot or a missing key
                // gives -1L.
                val source = (first as PreferenceStorage).store.source as StoreSource
                val snapshot = FlowReads.first(source.data()) as PreferenceSnapshot?
                if (snapshot != null) {
                    var value = snapshot.values[second as PreferenceKey]
                    // A ByteArray is copied, so changes by the caller do not reach the array held
                    // in the snapshot.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            // Pairs Unit with the result of the block in second.
            27 -> Pair(Unit, (second as suspend () -> Any?)())
            28 -> {
                val code = second as String
                val viewModel = first as SelectionViewModel
                // Any failure of select other than cancellation sets selectionFailed. Cancellation
                // is rethrown. isSelecting is cleared in every case.
                try {
                    viewModel.repository.select(code)
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    viewModel.uiState.value = viewModel.uiState.value.copy(selectionFailed = true)
                } finally {
                    viewModel.uiState.value = viewModel.uiState.value.copy(isSelecting = false)
                }
                // Only when the repository now reports this code as selected does it launch the
                // follow-up on the repository's scope and check the download status.
                if (viewModel.repository.selected() == code) {
                    val repository = viewModel.repository
                    val callback = SelectionCallback(27, viewModel)
                    repository.scope.launch(block = ScopedBlock(repository, callback, null, 9))
                    try {
                        // A code that is not downloaded yet is stored as pendingDownload. Errors
                        // from statusOf other than cancellation are swallowed, so they never undo
                        // the selection.
                        if (viewModel.downloader.statusOf(code) == DownloadStatus.NotDownloaded) {
                            viewModel.uiState.value = viewModel.uiState.value.copy(pendingDownload = code)
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                }
                Unit
            }
            // DataStore's update actor: the consumer launched by the first queued message.
            29 -> {
                (first as StoreActor).consume()
                Unit
            }
            // WorkManager's network constraint: without any network callback within the timeout
            // the constraint counts as not met (stop reason 7, connectivity).
            30 -> {
                val controller = first as ex2
                // The delay is the controller's timeout. If the channel is cancelled first,
                // nothing is logged or sent.
                delay(controller.timeoutMs)
                Logger.get().debug(
                    f15.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost " +
                        "callback, sending `ConstraintsNotMet` after " + controller.timeoutMs + " ms"
                )
                (second as ProducerScope<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
                Unit
            }
            // Compose's collectAsState in another context: the flow's values become the state's.
            31 -> {
                (first as cb1).b(EmitLambda(second as gg3, 0))
                Unit
            }
            else -> Observers.observe(first as ObservedValues, second as ScopedBlock)
        }
    }
}
