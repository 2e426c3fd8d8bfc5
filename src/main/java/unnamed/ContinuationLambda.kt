/*
 * Runs one of many suspend bodies picked by an integer case, casting up to three captured values
 * and the single call argument to the types that case expects. Some cases build another instance
 * with a different case id and hand it on: case 1 runs case 20 on an IO dispatcher, and case 12
 * wraps its block in case 11. The cases cover interaction emission, a language update over HTTP, a
 * queue of bring-into-view requests, channel-backed flows, DataStore-style reads and updates, and
 * network constraint tracking. A captured value of the wrong type fails with ClassCastException at
 * its cast, before any side effect of that case.
 */
package unnamed

import android.net.NetworkCapabilities
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import android.os.Build
import android.util.Log
import app.telnoro.messages.ChatMessage
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.compose.foundation.MutatePriority

/**
 * Suspend lambda whose body is chosen by [caseId]. [first], [second] and [third] are the captured
 * values; the single invocation argument is passed to [invoke].
 */
class ContinuationLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null. Case 12 uses this form to build its case 11 body, passing the owner as
     * second and the block as third.
     */
    constructor(second: Any?, third: Any?, caseId: Int) : this(null, second, third, caseId)

    /**
     * Leaves first and second null, so it fits only cases that read nothing but third and arg,
     * such as case 15.
     */
    constructor(third: Any?, caseId: Int) : this(null, null, third, caseId)

    /**
     * The unchecked casts are needed to treat captured values as generic lambdas, lists and maps.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        // Each id from 0 to 28 has its own branch. Any other value, negative ones included, falls
        // to the final else branch.
        return when (caseId) {
            // Emits the cancel interaction and then runs the optional callback. When third is null
            // the callback is skipped.
            0 -> {
                (first as MutableInteractionSource).emit(second as PressInteraction.Cancel)
                (third as (() -> Any?)?)?.invoke()
                Unit
            }
            // Here arg is the token, second the refresher and third the language. The return value
            // is null on success or the error kind on failure.
            1 -> {
                val refresher = second as TokenRefresher
                val token = arg as String
                val client = refresher.dispatchers
                // The nested case 20 reads first as the client, second as the token and third as
                // the language, which is the order passed here.
                val result = withContext(
                    client.ioDispatcher,
                    ContinuationLambda(client, token, third as String, 20)
                ) as SettingsValue
                when (result) {
                    is UserSettings -> {
                        // Applied only through updateSessionIfMatches with the token used for the
                        // request.
                        refresher.updateSessionIfMatches(token, result)
                        null
                    }
                    is SettingsValue.Error -> result.kind
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Suspends only when the current rect is known and ff0.S0 returns false. Otherwise it
            // returns Unit at once without queuing anything.
            2 -> {
                val responder = first as uw
                val node = responder.P1
                val rectSource = sw(responder, second as LayoutCoordinates, third as za)
                val currentRect = rectSource.a() as Rect?
                if (currentRect != null && !ff0.S0(node, currentRect, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = cf0(rectSource, continuation)
                        val queue = node.U1
                        val requests = queue.a
                        // Bounds are read again inside the suspension. If they are gone by then,
                        // the call resumes at once and nothing is queued.
                        val requestBounds = rectSource.a() as Rect?
                        if (requestBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before insertion, so a
                            // request cancelled later still gets CallbackLambda run with this
                            // queue and request.
                            continuation.invokeOnCancellation(CallbackLambda(8, queue, request))
                            // Keep the queue ordered so that each request's bounds contain the ones after it
                            run insert@{
                                // Scans from the newest entry to the oldest. With queue
                                // [A(0,0,100,100), B(10,10,50,50)], a new C(20,20,30,30)
                                // intersects B to C itself and goes in at index 2. A new
                                // D(60,60,80,80) matches neither C nor B at B, so B is cancelled.
                                // At A the intersection equals D, so D goes in at index 1.
                                for (index in requests.size - 1 downTo 0) {
                                    val bounds = (requests[index] as cf0).a.a() as Rect?
                                    if (bounds != null) {
                                        val intersection = requestBounds.intersect(bounds)
                                        if (intersection == requestBounds) {
                                            requests.add(index + 1, request)
                                            return@insert
                                        }
                                        // When the existing bounds lie inside the new ones, the
                                        // intersection equals those bounds, and the scan moves on
                                        // without cancelling anything.
                                        if (intersection != bounds) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // Cancels the entry at index and every newer entry
                                            // after it, each with the same cause.
                                            for (j in requests.size - 1 downTo index) {
                                                (requests[j] as cf0).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached when no queued bounds contain the new ones, including
                                // when the queue is empty, so the request goes to the front.
                                requests.add(0, request)
                            }
                            // T0(0L) is called only while X1 is false, so an entry added while the
                            // flag is set does not trigger a second call.
                            if (!node.X1) {
                                node.T0(0L)
                            }
                        }
                    }
                }
                Unit
            }
            // Here arg is the caller's scope. The producer is launched with the ATOMIC start, then
            // its channel is handed to the collector through nd6.a.
            3 -> {
                val scope = arg as CoroutineScope
                val collector = second as db1
                val channelFlow = third as q20
                val context = channelFlow.c
                val capacity = channelFlow.d
                // A capacity of -3 is mapped to -2 before the channel is created. For example,
                // capacity -3 gives a buffer size of -2, while 64 stays 64.
                val bufferSize = if (capacity == -3) -2 else capacity
                val overflow = channelFlow.q
                val start = CoroutineStart.ATOMIC
                val block = ChannelFlowBlock(channelFlow, null, 9)
                val channel = a96.a(bufferSize, 4, overflow)
                val producerContext = va6.b(scope, context)
                val producer = hg3(producerContext, channel)
                producer.l0(start, producer, block)
                nd6.a(collector, producer, true)
                Unit
            }
            4 -> {
                // Passes the lifecycle, the STARTED state and a LifecycleBlock built from second
                // and third to si5.a.
                si5.a(first as Lifecycle, Lifecycle.State.STARTED, LifecycleBlock(second as ng1, third as t73, null, 11))
                Unit
            }
            5 -> {
                // Acts only when first is an a42. Otherwise the case returns Unit without touching
                // the lifecycle.
                if ((first as e42) is a42) {
                    si5.a(second as Lifecycle, Lifecycle.State.RESUMED, OutputBuilder(third as bp2, null, 1))
                }
                Unit
            }
            // Decides whether the chat list should auto-scroll after the message list changes,
            // using the tracker's ids and count from the previous run.
            6 -> {
                val listState = third as LazyListState
                val list = second as List<ChatMessage>
                val tracker = first as Bookkeeper
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                val added = list.filter { !tracker.seenIds.contains(it.id) }
                // Compares against the previous count. With lastCount 10, a last visible index of
                // 8 counts as at the bottom, while 7 does not.
                val atBottom = lastVisible != null && lastVisible >= tracker.lastCount - 2
                // Scrolls only when there are unseen ids and one of three things holds: this is
                // the first load, an added message is outgoing, or the view was at the bottom.
                val shouldScroll = added.isNotEmpty() &&
                    (tracker.lastCount == 0 || added.any { it.outgoing } || atBottom)
                // The tracker is updated before the suspending scroll, so a cancelled scroll still
                // leaves it matching the list. Ids no longer present are dropped from seenIds.
                tracker.seenIds = list.map { it.id }.toSet()
                tracker.lastCount = list.size
                if (shouldScroll) {
                    // List size is at least 1 here, because a non-empty added list implies a
                    // non-empty list.
                    listState.scrollToItem(list.size - 1)
                }
                Unit
            }
            7 -> {
                // A null name does nothing. Otherwise the display name comes from the map in
                // third, falling back to the name itself when no entry exists.
                val name = first as String?
                if (name != null) {
                    val store = second as IdentityStore
                    val displayName = ((third as MutableState<*>).value as Map<*, *>)[name] as String?
                    store.setIdentity(displayName ?: name, true)
                }
                Unit
            }
            8 -> {
                val holder = second as mn3
                // Replaces holder.c with whatever third's a() returns, on every call.
                holder.c = (third as sc3).a()
                Unit
            }
            // Here arg is the downstream collector. The current state is read on the store's
            // context and decides what happens first.
            9 -> {
                val store = third as on0
                val collector = arg as db1
                val state = withContext(store.q.m(), StoreLambda(store, null, 2)) as ya4
                // An im0 state emits its value first, an fs4 raises an error, an ol3 rethrows its
                // stored throwable, and a w81 ends the case without emitting or collecting.
                if (state is im0) {
                    collector.emit(state.b)
                } else {
                    if (state is fs4) {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is ol3) {
                        throw state.b
                    }
                    if (state is w81) {
                        return Unit
                    }
                }
                // Builds a staged pipeline from the store's update source and the state just read.
                // Any state type not named above reaches this point without an initial emit.
                val updates = store.Z.a
                val readStep = StoreLambda(store, null, 0)
                val stage = FlowStage(0, readStep, updates)
                val step = FlowStepLambda(2, null, 0)
                val stage2 = FlowStage(3, stage, step)
                val stateStep = StateLambda(state, null, 2)
                val stage3 = FlowStage(stage2, stateStep, 2)
                val flow = FlowOperator(0, stage3)
                val completion = bn0(store, null)
                val data = kb1(flow, completion)
                // A gm4 collector has its stored throwable thrown before the pipeline is
                // collected.
                if (collector is gm4) {
                    throw collector.c
                }
                data.b(collector)
                Unit
            }
            // Sends an update request to the store's actor and suspends until the request's
            // deferred completes, then returns that value.
            10 -> {
                val store = second as on0
                val scope = arg as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                val state = store.Z.b()
                // The message carries the update block, the acknowledgement deferred, the current
                // state and the caller's coroutine context.
                val message = bn2(third as suspend (Any?) -> Any?, ack, state, scope.coroutineContext)
                val actor = store.M1
                val sendResult = (actor.x as mx).c(message)
                // An x20 result means the channel is closed. Its cause is rethrown, or a
                // ClosedSendChannelException when it has none. A y20 result fails the check below.
                if (sendResult is x20) {
                    throw sendResult.a ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult !is y20)
                // getAndIncrement returns the old count, so only the sender that finds zero
                // launches ResumableTask case 29. Later senders only add to the count.
                if (((actor.y as rk1).d as AtomicInteger).getAndIncrement() == 0) {
                    (actor.d as CoroutineScope).launch { ResumableTask(actor, null, 29).invoke(this) }
                }
                ack.await()
            }
            // The busy flag is set for the block's whole run. The finally clause clears it even
            // when the block throws or is cancelled.
            11 -> {
                val busy = (second as xp0).d
                busy.value = true
                try {
                    (third as suspend (Any?) -> Any?)(arg as zx3)
                } finally {
                    busy.value = false
                }
                Unit
            }
            12 -> {
                val owner = first as xp0
                val mutex = owner.c
                val scopeState = owner.b
                // Wraps third in case 11 with the owner, so the busy flag covers the block run
                // under the owner's mutex at the given priority.
                val block = ContinuationLambda(owner, third, 11)
                ab6.c(fu2(second as MutatePriority, mutex, block, scopeState, null))
                Unit
            }
            13 -> {
                val scope = arg as CoroutineScope
                val items = ArrayList<Any?>()
                // Collects the flow from second, with each element handled by a CollectingLambda
                // that holds the local list, the scope and third.
                val flow = (second as kw1).a()
                flow.b(CollectingLambda(items, scope, third as va1, 0))
                Unit
            }
            // Same as case 0 but for any interaction type.
            14 -> {
                (first as MutableInteractionSource).emit(second as Interaction)
                (third as (() -> Any?)?)?.invoke()
                Unit
            }
            // Consumes the channel element by element. Each element resets yk1.b and, when w84's
            // modified set reports changes, calls w84.c().
            15 -> {
                val channel = third as mx
                try {
                    val iterator = jx(channel)
                    while (iterator.b()) {
                        iterator.c()
                        yk1.b.set(false)
                        // The check runs while the w84.c lock is held. The call to w84.c() below
                        // happens only after the lock is released.
                        val hasChanges = synchronized(w84.c) {
                            val modified = w84.j.h
                            modified != null && modified.h()
                        }
                        if (hasChanges) {
                            w84.c()
                        }
                    }
                } catch (failure: Throwable) {
                    // On any failure the channel is cancelled before rethrowing. A
                    // non-cancellation error is wrapped in a CancellationException whose cause is
                    // the original error.
                    channel.e(
                        failure as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(failure) }
                    )
                    throw failure
                }
                // Normal completion also closes out the channel, with a null cause.
                channel.e(null)
                Unit
            }
            16 -> {
                // Returns whatever the transactor's f returns, not Unit, running the query built
                // from second and third.
                val transactor = (first as gy1).c
                val query = QueryLambda(second as xd3, third as Long?, null, 2)
                transactor.f(TransactionLambda(query, null, 1))
            }
            17 -> {
                // Acts only when first's r() is an s32. It then calls j() on second followed by
                // a() on third.
                if ((first as e32).r() is s32) {
                    (second as bp2).j()
                    (third as gb).a()
                }
                Unit
            }
            // Runs the block in second with arg and reports the outcome to the completer in third.
            18 -> {
                val completer = third as e00
                try {
                    val result = (second as suspend (Any?) -> Any?)(arg)
                    completer.a(result)
                } catch (cancelled: CancellationException) {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.d.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (failure: Throwable) {
                    // Any other failure goes to the completer's b instead of propagating.
                    completer.b(failure)
                }
                Unit
            }
            // Tracks whether a network request constraint is met. A null request closes the
            // producer's channel and ends the case.
            19 -> {
                val producer = arg as hg3
                val request = (second as ae0).a()
                if (request == null) {
                    producer.x.close(null)
                    return Unit
                }
                val job = producer.launch { ResumableTask(third as ex2, producer, null, 30).invoke(this) }
                // Receives each constraint state. A ConstraintsNotMet(7) is sent when the network
                // cannot satisfy the request or registration was refused.
                val onConstraintState = CallbackLambda(22, job, producer)
                val unregister: ng1
                // From API 30 upward, all requests share one default network callback, and a map
                // in w54 holds each listener with its request.
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = w54.a
                    val connectivityManager = (third as ex2).a
                    synchronized(w54.b) {
                        val requests = w54.c
                        // Emptiness is checked before the put, so only the first listener
                        // registers the shared callback.
                        val empty = requests.isEmpty()
                        requests.put(onConstraintState, request)
                        if (empty) {
                            xf2.d().a(f15.a, "NetworkRequestConstraintController register shared callback")
                            connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                        }
                        xf2.d().a(f15.a, "NetworkRequestConstraintController send initial capabilities")
                        val capabilities: NetworkCapabilities?
                        if (w54.e) {
                            capabilities = w54.d
                        } else {
                            capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            w54.d = capabilities
                            w54.e = true
                        }
                        // The initial state is sent while the lock is held, right after the
                        // listener is added to the map.
                        onConstraintState.h(if (request.canBeSatisfiedBy(capabilities)) ConstraintsState.ConstraintsMet else ConstraintsState.ConstraintsNotMet(7))
                    }
                    unregister = SharedUnregisterLambda(7, onConstraintState, connectivityManager)
                } else {
                    // Below API 30, each request registers its own callback wrapped around the
                    // listener.
                    val connectivityManager = (third as ex2).a
                    val callback = tt1(onConstraintState)
                    val registration = in3()
                    try {
                        xf2.d().a(f15.a, "NetworkRequestConstraintController register callback")
                        connectivityManager.registerNetworkCallback(request, callback)
                        registration.c = true
                    } catch (e: RuntimeException) {
                        // The exception is matched by a suffix on its class name. Any other
                        // RuntimeException propagates.
                        if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                            throw e
                        }
                        val logger = xf2.d()
                        val tag = f15.a
                        // Logs only when the logger's level is at most 3, which equals Log.DEBUG.
                        if (logger.c <= 3) {
                            Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                        }
                        onConstraintState.h(ConstraintsState.ConstraintsNotMet(7))
                    }
                    // registration.c is set to true only after registerNetworkCallback returns.
                    // The unregister lambda receives the registration alongside the manager and
                    // callback.
                    unregister = UnregisterLambda(registration, connectivityManager, callback, 6)
                }
                // Passes the unregister step, wrapped in CloseLambda, to if5.a together with the
                // producer.
                if5.a(producer, CloseLambda(4, unregister))
                Unit
            }
            // Sends PATCH /v1/me with the requested language, then checks that the server saved
            // it.
            20 -> {
                val client = first as AuthClient
                val token = second as String
                val language = third as String
                val fields = LinkedHashMap<String, kotlinx.serialization.json.JsonElement>()
                fields["language"] = JsonPrimitive(language)
                val body = kotlinx.serialization.json.JsonObject(fields)
                // A 401 failure becomes InvalidRefresh. Any other failure keeps its own kind.
                val responseBody = when (val response = client.sendRequest("PATCH", "/v1/me", body, token)) {
                    is HttpSuccess -> response.body
                    is HttpFailure -> return SettingsValue.Error(
                        if (response.status != 401) response.kind else ScreenKind.InvalidRefresh
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                if (!responseBody.isBlank()) {
                    val json = client.parseJsonObject(responseBody)
                    // user_id is preferred, with id as the fallback. The value must match
                    // UUID_PATTERN.
                    val userId = json?.let {
                        AuthClient.stringField(it, "user_id") ?: AuthClient.stringField(it, "id")
                    }
                    val savedLanguage = json?.let { AuthClient.stringField(it, "language") }
                    // Compares only the primary language subtag. For example, a requested "pt-BR"
                    // and a saved "pt" both give "pt" and count as a match.
                    if (json != null && userId != null && AuthClient.UUID_PATTERN.matches(userId) &&
                        savedLanguage != null &&
                        Locale.forLanguageTag(savedLanguage).language == Locale.forLanguageTag(language).language
                    ) {
                        return UserSettings(userId, savedLanguage, AuthClient.isMessageSoundEnabled(json))
                    }
                    // A body that fails to parse, lacks a valid id, or has a missing or mismatched
                    // language yields Malformed.
                    return SettingsValue.Error(ScreenKind.Malformed)
                }
                // A blank body triggers a separate settings fetch on the IO dispatcher.
                val result = withContext(client.ioDispatcher) { client.fetchSettings(token) }
                // The saved language must match the requested one
                if (result is UserSettings &&
                    Locale.forLanguageTag(result.language ?: "").language != Locale.forLanguageTag(language).language
                ) {
                    SettingsValue.Error(ScreenKind.Malformed)
                } else {
                    result
                }
            }
            21 -> {
                (second as ym3).e(arg as CoroutineScope, third as kg)
            }
            22 -> {
                // runCatching catches every Throwable, cancellation included, so the deferred
                // completes exceptionally instead of the error propagating.
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend (Any?) -> Any?
                deferred.completeWith(runCatching { block(arg) })
                Unit
            }
            23 -> {
                (second as jx0).g(CallbackLambda(29, arg as sy3, third as uy3))
                Unit
            }
            24 -> {
                val owner = second as uy3
                // The argument is stored in owner.k before third runs with owner.l.
                owner.k = arg as zx3
                (third as suspend (Any?) -> Any?)(owner.l)
                Unit
            }
            25 -> {
                val scope = arg as CoroutineScope
                // Turns reads of the State in second into a flow and collects it with
                // CollectorLambda case 6, which gets third and the scope.
                val source = StateRead(second as State<*>, 3)
                val producer = SuspendDispatchLambda(source, null, 7)
                val flow = FlowOperator(1, producer)
                flow.b(CollectorLambda(6, third as tg, scope))
                Unit
            }
            26 -> {
                val scope = arg as CoroutineScope
                val block = second as suspend (Any?) -> Any?
                block(gg3(third as MutableState<Any?>, scope.coroutineContext))
                Unit
            }
            27 -> {
                val flow = third as cb1
                val context = second as CoroutineContext
                val target = arg as gg3
                // When the context equals n31.c the flow is collected in place. Any other context
                // switches to it and runs ResumableTask case 31.
                if (context == n31.c) {
                    flow.b(EmitLambda(target, 0))
                } else {
                    withContext(context, ResumableTask(flow, target, null, 31))
                }
                Unit
            }
            28 -> {
                val block = first as suspend (pe3, Long) -> Any?
                block(second as pe3, (third as ec3).c)
                Unit
            }
            else -> {
                // Every id not listed above lands here. It calls S() on second, then runs third
                // with the caller's scope.
                val scope = arg as CoroutineScope
                (second as ky1).S()
                (third as suspend (Any?) -> Any?)(scope)
                Unit
            }
        }
    }
}
