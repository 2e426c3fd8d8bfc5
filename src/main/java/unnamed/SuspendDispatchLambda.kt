/*
 * Eleven suspend bodies live in one class, and stateId picks which one runs: 0 through 9 have
 * their own branches, and any other value takes the last branch. invoke starts a run by calling
 * create, which builds a fresh instance holding the captured values in the slots first to fifth,
 * and then calls invokeSuspend on that instance. Each body is a resumable state machine in which
 * label records the suspension point. Bodies also park their locals in the slots before a call
 * that may suspend, so a resumed call must find them exactly where the earlier call left them.
 */
package unnamed

import android.view.View
import app.telnoro.messages.ChatMessage
import app.telnoro.messages.MessageBody
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Job

/**
 * Several suspend lambdas sharing one class; [stateId] selects the body that runs.
 */
class SuspendDispatchLambda : SuspendLambdaBase, TwoArgFunction {
  /**
   * p1 is the receiver that is passed to create as value, and p2 is the completion. Bodies 0 and 7
   * always report COROUTINE_SUSPENDED, whatever invokeSuspend returned. All other bodies pass its
   * result straight through, so callers must accept either a direct value or the suspended marker.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (stateId) {
    0 -> {
      (create(p2 as ContinuationRef?, p1 as ScopeRef?) as SuspendDispatchLambda).invokeSuspend(UnitValue.instance)
      CoroutineState.COROUTINE_SUSPENDED
    }
    7 -> {
      (create(p2 as ContinuationRef?, p1 as ValueCollector?) as SuspendDispatchLambda).invokeSuspend(UnitValue.instance)
      CoroutineState.COROUTINE_SUSPENDED
    }
    1, 2, 3, 4, 5, 6, 8, 9 -> (create(p2 as ContinuationRef?, p1 as ScopeRef?) as SuspendDispatchLambda).invokeSuspend(UnitValue.instance)
    else -> (create(p2 as ContinuationRef?, p1 as ScrollScopeRef?) as SuspendDispatchLambda).invokeSuspend(UnitValue.instance)
  }

  /**
   * Copies this instance's captured values into a new instance through the constructor whose slot
   * layout matches the branch, so a run never changes the slots of the instance it was created
   * from. Bodies 0, 6, 8, 9 and the last branch put value into first, body 7 puts it into fourth,
   * and bodies 1 to 5 ignore it.
   */
  override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
    val stored = fifth
    return when (stateId) {
      // The four-value constructor shifts its arguments into second through fifth, which leaves
      // first free for the receiver set by apply.
      0 -> SuspendDispatchLambda(this.second as PlatformInputHost?, this.third as Function1Ref?, this.fourth as InputSessionHolder?, stored as SessionFactory?, completion, 0).apply { this.first = value }
      // Bodies 1, 2 and 3 use the five-value constructor, which fills first through fifth
      // directly.
      1 -> SuspendDispatchLambda(this.first as String?, this.second as LifecycleRef?, this.third as LaunchOwner?, this.fourth as List<*>?, stored as LaunchState?, completion, 1)
      2 -> SuspendDispatchLambda(this.first as SessionState?, this.second as StateSource?, this.third as InputService?, this.fourth as FieldValue?, stored as InputOptions?, completion, 2)
      3 -> SuspendDispatchLambda(this.first as RectRequester?, this.second as TextFieldValueRef?, this.third as SessionState?, this.fourth as LayoutHolder?, stored as OffsetMapper?, completion, 3)
      // The three-value constructor fills third through fifth. first and second start null and
      // body 4 later uses them to hold the decoder and chat id across a suspension.
      4 -> SuspendDispatchLambda(this.third as DecoderSource?, this.fourth as ChatMessage?, stored as String?, completion, 4)
      // Only fifth is captured here. Body 5 reuses first through fourth for its locals while it
      // waits on the lock.
      5 -> SuspendDispatchLambda(stored as IdentityCacheStore?, completion, 5)
      6 -> SuspendDispatchLambda(this.third as RecomposeController?, this.fourth as ComposeBlock?, stored as ClockSource?, completion, 6).apply { this.first = value }
      7 -> SuspendDispatchLambda(stored as ValueProducer?, completion, 7).apply { this.fourth = value }
      8 -> SuspendDispatchLambda(this.second as PointerScopeRef?, this.third as GestureHandler?, this.fourth as GestureCallbacks?, stored as PressScope?, completion, 8).apply { this.first = value }
      9 -> SuspendDispatchLambda(this.second as PointerScopeRef?, this.third as Function1Ref?, this.fourth as Function3Ref?, stored as Function1Ref?, completion, 9).apply { this.first = value }
      else -> SuspendDispatchLambda(this.third as DragScrollSession?, this.fourth as ScrollLogic?, stored as ObjectHolder?, completion, 10).apply { this.first = value }
    }
  }

  /**
   * label 0 means first entry. A later label must match a suspension point of the chosen body;
   * otherwise illegalState is reported and null is returned. Every resume passes result through
   * throwOnFailure first, so a failed callee rethrows inside the body.
   */
  override fun invokeSuspend(result: Any?): Any? {
    when (stateId) {
      // Opens an input session on the host's view and keeps the request in holder.activeRequest
      // while startInput is suspended. Whether startInput fails or resumes, the holder is cleared
      // and the error is rethrown.
      0 -> {
        val holder = fourth as InputSessionHolder
        val host = second as PlatformInputHost
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val error: Throwable
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          error = try {
            ResultChecks.throwOnFailure(result)
            // A normal resume is also turned into an exception, so this body only ever ends by
            // throwing after the holder is cleared.
            throw NothingValueException()
          } catch (e: Throwable) {
            e
          }
        } else {
          ResultChecks.throwOnFailure(result)
          val scope = first as ScopeRef?
          val view: View = host.view
          val pair = PairHolder(view)
          val request = InputSessionRequest(host.view, SessionFactoryAdapter(fifth as SessionFactory?), pair)
          // When InputFlags.enabled is set, a side task is launched in the scope with the holder
          // and the pair before the request is handed out.
          if (InputFlags.enabled) {
            CoroutineLaunch.launch(scope, null, null, ScopeTaskLambda(holder, pair, null, 2), 3)
          }
          val callback = third as Function1Ref?
          if (callback != null) {
            // The optional callback sees the request before it is stored in the holder and before
            // input starts.
            callback.invoke(request)
          }
          holder.activeRequest = request
          error = try {
            // label is set before the call so that a resume lands in the state-1 branch. If
            // startInput throws synchronously, the catch records the error and the holder is still
            // cleared below.
            label = 1
            host.startInput(request, this)
            return suspended
          } catch (e: Throwable) {
            e
          }
        }
        holder.activeRequest = null
        throw error
      }
      // Repeats a LifecycleTaskLambda each time the lifecycle reaches RESUMED, but only when a
      // screen key is present. A null key finishes at once with Unit.
      1 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val screenKey = first as String?
          if (screenKey != null) {
            val lifecycle = second as LifecycleRef?
            val targetState = LifecycleState.RESUMED
            val block = LifecycleTaskLambda(third as LaunchOwner?, screenKey, fourth as List<*>?, fifth as LaunchState?, null, 2)
            label = 1
            if (LifecycleRepeat.repeatOnState(lifecycle, targetState, block, this) === suspended) {
              return suspended
            }
          }
        }
        return UnitValue.instance
      }
      // Collects a flow into a SessionCollector. SessionCleanup.release runs once collection ends,
      // on both normal and failed paths, and any captured failure is rethrown after it.
      2 -> {
        val session = first as SessionState?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val error: Throwable?
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          error = try {
            ResultChecks.throwOnFailure(result)
            null
          } catch (e: Throwable) {
            e
          }
        } else {
          ResultChecks.throwOnFailure(result)
          error = try {
            val source = second as StateSource?
            val reader = StateReadLambda(source, 17)
            // A nested instance with stateId 7 serves as the flow's producer, and its fifth slot
            // holds the reader.
            val producer = SuspendDispatchLambda(reader, null, 7)
            val flow = LambdaFlow(1, producer)
            val collector = SessionCollector(session, third as InputService?, fourth as FieldValue?, fifth as InputOptions?, 1)
            label = 1
            if (flow.collect(collector, this) === suspended) {
              return suspended
            }
            null
          } catch (e: Throwable) {
            e
          }
        }
        SessionCleanup.release(session)
        if (error != null) {
          throw error
        }
        return UnitValue.instance
      }
      // Maps the selection end to a transformed offset, measures the cursor rectangle there and
      // passes the rectangle to the requester.
      3 -> {
        val done = UnitValue.instance
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val requester = first as RectRequester
          val fieldValue = second as TextFieldValueRef
          val params = (third as SessionState).layout
          val layoutResult = (fourth as LayoutHolder).result
          val mapper = fifth as OffsetMapper
          label = 1
          var offset = mapper.toTransformed(RangeOps.end(fieldValue.selection))
          val bounds: RectBounds
          // Example with a text length of 5: offset 2 measures at 2. Offset 5 is past the last
          // character, so it steps back to 4. Offset 0 with empty text has nothing to measure, so
          // the last branch is taken.
          if (offset < layoutResult.layoutInput.annotatedText.text.length) {
            bounds = layoutResult.cursorRect(offset)
          } else if (offset != 0) {
            offset--
            bounds = layoutResult.cursorRect(offset)
          } else {
            // No text to measure a cursor in: use the default line height.
            val size = TextMeasure.measureDefaultSize(params.style as TextStyleRef?, params.density as DensityRef?, params.fontResolver as FontResolverRef?)
            // The rectangle is 1 wide, and its height is the low 32 bits of the packed default
            // size.
            bounds = RectBounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
          }
          val outcome = requester.request(bounds, this)
          // A non-suspended outcome is replaced by Unit, so a completed request always yields
          // Unit.
          if ((if (outcome !== suspended) done else outcome) === suspended) {
            return suspended
          }
        }
        return done
      }
      // Resolves a key for the message's peer and sender device, then decodes the payload with
      // that key, suspending up to twice. If there is no decoder source, the body returns null
      // without suspending.
      4 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val decoder: MessageBodyDecoder
        val chatId: String?
        val key: Any?
        if (state != 0) {
          if (state != 1) {
            if (state == 2) {
              ResultChecks.throwOnFailure(result)
              // State 2 means decode had suspended, so its resumed result is the body's result.
              return result as MessageBody?
            }
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          chatId = second as String?
          decoder = first as MessageBodyDecoder
          ResultChecks.throwOnFailure(result)
          // State 1 means the key lookup had suspended, so the resumed result is the key.
          key = result
        } else {
          ResultChecks.throwOnFailure(result)
          val source = third as DecoderSource?
          if (source == null) {
            return null
          }
          decoder = MessageBodyDecoder(source)
          val message = fourth as ChatMessage
          chatId = message.peer
          val keyId = message.senderDevice
          // The decoder and chat id are parked because they must survive the key lookup's
          // suspension.
          first = decoder
          second = chatId
          label = 1
          key = KeyResolver.resolveKey(chatId, keyId, this)
          if (key === suspended) {
            return suspended
          }
        }
        val resolvedKey = key as String?
        val payload = fifth as String?
        first = null
        second = null
        label = 2
        val body = decoder.decode(chatId, resolvedKey, payload, this)
        if (body === suspended) {
          return suspended
        }
        return body as MessageBody?
      }
      // Switches the identity cache to the current account. If the normalized id equals the
      // snapshot owner, the snapshot is returned unchanged. Otherwise the old owner's prefs are
      // wiped, subscriptions are cancelled, codes are read, and then the snapshot, caches, codes
      // and names are replaced while the store lock is held.
      5 -> {
        val emptyMap = EmptyCollections.emptyMap
        val store = fifth as IdentityCacheStore
        val subscriptions: ConcurrentHashMap<*, *> = store.subscriptions
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val ownerKey: String?
        val lock: LockRef
        var codes: Map<*, *>?
        val target: IdentityCacheStore
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          target = fourth as IdentityCacheStore
          lock = third as SuspendLock
          codes = second as Map<*, *>?
          ownerKey = first as String?
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val accountId = store.identityProvider.currentId()
          ownerKey = if (accountId != null) IdNormalizer.normalize(accountId) else null
          // A null id with a null owner also counts as a match, so no work is done.
          if (store.snapshot.ownerKey == ownerKey) {
            return store.snapshot
          }
          val previousKey = store.snapshot.ownerKey
          if (previousKey != null) {
            // The previous owner's stored entries are cleared before anything is read for the new
            // owner.
            store.prefsFor(previousKey).edit().clear().commit()
          }
          val jobs = subscriptions.values
          for (job in jobs as Collection<Job>) {
            (job as Job).cancel(null)
          }
          // Every job found in the map is cancelled first, and then the map is emptied.
          subscriptions.clear()
          // Eight-character codes stored under keys without the "name:" prefix.
          if (ownerKey != null) {
            // Example: key "x" with "AB12CD34" is kept. "name:x" with the same value is dropped,
            // and so are a lowercase "ab12cd34", a seven-character code and any non-string value.
            val all = store.prefsFor(ownerKey).all
            val list = ArrayList<Any?>()
            for (entry in all.entries) {
              val key = entry.key
              val value = entry.value
              var code: String? = if (value is String) value else null
              val pair: KeyValuePair?
              if (code != null) {
                if (!TextPrefixes.startsWith(key, "name:", false)) {
                  val pattern = Pattern.compile("[A-Z0-9]{8}")
                  if (!pattern.matcher(code).matches()) {
                    code = null
                  }
                } else {
                  code = null
                }
                pair = if (code != null) KeyValuePair(key, code) else null
              } else {
                pair = null
              }
              if (pair != null) {
                list.add(pair)
              }
            }
            // With a null owner, codes becomes null here and is replaced by emptyMap just below.
            codes = MapBuilders.toMap(list)
          } else {
            codes = null
          }
          if (codes == null) {
            codes = emptyMap
          }
          val storeLock = store.lock
          // The four locals are parked in first through fourth before acquire, because acquire may
          // suspend and the state-1 branch reads them back.
          first = ownerKey
          second = codes
          third = storeLock
          fourth = store
          label = 1
          if (storeLock.acquire(this) === suspended) {
            return suspended
          }
          lock = storeLock
          target = store
        }
        // Everything below runs while the lock is held, and the finally block releases it even if
        // an update throws.
        try {
          // The generation grows by one per owner switch, for example from 3 to 4.
          target.snapshot = StoreSnapshot(ownerKey, target.snapshot.generation + 1L)
          target.entryCache.clear()
          target.lookupCache.clear()
          target.codeState.update(codes)
          val names = target.nameState
          // Display names stored under "name:"-prefixed keys, keyed without the prefix.
          val nameMap: Map<*, *>?
          if (ownerKey != null) {
            val all = target.prefsFor(ownerKey).all
            val list = ArrayList<Any?>()
            for (entry in all.entries) {
              val key = entry.key
              val value = entry.value
              var name: String? = if (value is String) value else null
              val pair: KeyValuePair?
              if (name != null) {
                // Keeps only non-blank values under keys with the "name:" prefix. For example,
                // "name:x" → "Team" becomes x → "Team", while "name:y" → " " and "x" → "Team" are
                // dropped.
                if (!TextPrefixes.startsWith(key, "name:", false) || TextOps.isBlank(name)) {
                  name = null
                }
                if (name != null) {
                  val shortKey = TextOps.removePrefix(key, "name:")
                  pair = KeyValuePair(shortKey, name)
                } else {
                  pair = null
                }
              } else {
                pair = null
              }
              if (pair != null) {
                list.add(pair)
              }
            }
            nameMap = MapBuilders.toMap(list)
          } else {
            nameMap = null
          }
          // With no owner, names are set to emptyMap.
          names.updateState(null, nameMap ?: emptyMap)
        } finally {
          lock.release(null)
        }
        // target and store are the same object, so this returns the snapshot written under the
        // lock.
        return store.snapshot
      }
      // Claims the controller for this coroutine's job, adds an apply observer, adds the
      // controller's info to the shared running set, invalidates every scope of the known
      // compositions and then runs the merged block. After the block ends normally or with a
      // failure, the observer is disposed, runnerJob is cleared if it still holds this job, the
      // info is unregistered, and any error is rethrown.
      6 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val job: JobRef
        val observerHandle: IndexedHandle
        val error: Throwable?
        if (state == 0) {
          ResultChecks.throwOnFailure(result)
          job = JobUtils.jobOf((first as ScopeRef).coroutineContext())
          val controller = third as RecomposeController
          // Inside the state lock, a recorded close cause is rethrown, a state ordered at or below
          // ShuttingDown is refused, and a second runner is refused.
          synchronized(controller.stateLock) {
            val closeCause = controller.closeCause
            if (closeCause != null) {
              throw closeCause
            }
            if ((controller.stateFlow.getValue() as ControllerState).compareTo(ControllerState.ShuttingDown) <= 0) {
              throw IllegalStateException("Recomposer shut down")
            }
            if (controller.runnerJob != null) {
              throw IllegalStateException("Recomposer already running")
            }
            controller.runnerJob = job
            if (controller.deriveResumeTarget() != null) {
              RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
          }
          val observer = IndexedCallback(21, third as RecomposeController)
          SnapshotRegistry.advance(SnapshotRegistry.defaultAction)
          synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
          }
          observerHandle = IndexedHandle(4, observer)
          val info = (third as RecomposeController).info
          // Append this controller to the shared linked set of running controllers.
          do {
            val running = RecomposeController.runningControllers
            val current = running.getValue() as LinkedSetSnapshot
            val end = LinkSentinel.instance
            val links = current.links
            val updated: LinkedSetSnapshot
            if (links.containsKey(info)) {
              updated = current
            } else if (current.isEmpty()) {
              // An empty set gets info as both head and tail, with the sentinel on both sides.
              val newLinks = links.plusEntry(info, LinkNode(end, end))
              updated = LinkedSetSnapshot(info, info, newLinks)
            } else {
              val tail = current.tail
              val tailNode = links.get(tail) as LinkNode
              // Otherwise the old tail's node keeps its first link and points on to info, and info
              // becomes the new tail linked back to the old tail.
              val newLinks = links.plusEntry(tail, LinkNode(tailNode.previous, info)).plusEntry(info, LinkNode(tail, end))
              updated = LinkedSetSnapshot(current.head, info, newLinks)
            }
          } while (current !== updated && !running.updateState(current, updated))
          // Failures from invalidation or from the block are captured so that the cleanup below
          // runs in both cases.
          error = try {
            val owner = third as RecomposeController
            val compositions = synchronized(owner.stateLock) {
              owner.knownCompositions()
            }
            val size = compositions.size
            for (index in 0 until size) {
              for (slot in (compositions.get(index) as CompositionNode).slotTable.slots) {
                val scope = if (slot is ScopeEntry) slot else null
                if (scope != null) {
                  val composition = scope.owner
                  if (composition != null) {
                    // Every scope entry that has an owner is invalidated, so each of them
                    // recomposes under this runner.
                    composition.invalidate(scope, null)
                  }
                }
              }
            }
            val block = MergedBlockLambda(fourth as ComposeBlock?, fifth as ClockSource?, null, 21)
            // The job and observer handle are parked because the state-1 branch needs them for
            // cleanup.
            first = job
            second = observerHandle
            label = 1
            if (ScopeRunner.runScoped(block, this) === suspended) {
              return suspended
            }
            null
          } catch (e: Throwable) {
            e
          }
        } else {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          observerHandle = second as IndexedHandle
          job = first as JobRef
          error = try {
            ResultChecks.throwOnFailure(result)
            null
          } catch (e: Throwable) {
            e
          }
        }
        observerHandle.dispose()
        val controller = third as RecomposeController
        synchronized(controller.stateLock) {
          // runnerJob is cleared only if it still holds this job.
          if (controller.runnerJob === job) {
            controller.runnerJob = null
          }
          if (controller.deriveResumeTarget() != null) {
            RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
          }
        }
        ControllerRegistry.unregister((third as RecomposeController).info)
        if (error != null) {
          throw error
        }
        return UnitValue.instance
      }
      // Emits one observed reading of the producer, then waits for change signals on the channel
      // and emits each re-read value that differs from the last one emitted. It never returns a
      // value. It ends only by throwing, for example on cancellation, after it unregisters and
      // disposes the observer handle.
      7 -> {
        val producer = fifth as ValueProducer?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val collector: ValueCollector
        val context: ObservationContext
        val channel: SignalChannel
        var lastValue: Any? = null
        if (state != 0) {
          if (state != 1 && state != 2 && state != 3) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // When resuming from state 3, first already holds the value that was just emitted, so
          // that value becomes lastValue.
          lastValue = first
          channel = third as SignalChannel
          context = second as ObservationContext
          collector = fourth as ValueCollector
        } else {
          ResultChecks.throwOnFailure(result)
          collector = fourth as ValueCollector
          context = ObservationContext(3, false)
          context.handle = DefaultObserverHandle()
          channel = ChannelFactory.create(1, 6, null)
        }
        try {
          if (state == 0) {
            lastValue = context.readObserved(channel, producer)
            fourth = collector
            second = context
            third = channel
            first = lastValue
            label = 1
            if (collector.emit(lastValue, this) === suspended) {
              return suspended
            }
          } else {
            ResultChecks.throwOnFailure(result)
          }
          // States 0, 1 and 3 wait for a signal here. State 2 has already received one and goes
          // straight to the re-read.
          if (state != 2) {
            fourth = collector
            second = context
            third = channel
            first = lastValue
            label = 2
            if (channel.receive(this) === suspended) {
              return suspended
            }
          }
          // Re-read on every change signal and emit only values that differ.
          do {
            val next = context.readObserved(channel, producer)
            // Readings of 5, 5 and 7 emit 5 and then 7. The first reading is always emitted.
            if (next != lastValue) {
              fourth = collector
              second = context
              third = channel
              first = next
              label = 3
              if (collector.emit(next, this) === suspended) {
                return suspended
              }
              lastValue = next
            }
            fourth = collector
            second = context
            third = channel
            first = lastValue
            label = 2
          } while (channel.receive(this) !== suspended)
          return suspended
        } catch (e: Throwable) {
          val handle = context.handle as ObserverHandle?
          if (handle != null) {
            handle.unregister(channel)
          }
          val disposable = context.handle as ObserverHandle?
          if (disposable == null) {
            // Disposing fails if the handle was already released.
            StateChecks.fail("Called dispose on a manager that has been disposed of")
          }
          disposable!!.dispose()
          context.handle = null
          throw e
        }
      }
      // Runs a press gesture over the pointer scope with the handler, callbacks and press scope,
      // and ends with Unit once the gesture loop finishes.
      8 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val scope = first as ScopeRef?
          val pointerScope = second as PointerScopeRef?
          val gesture = PressGestureLambda(scope, third as GestureHandler?, fourth as GestureCallbacks?, fifth as PressScope?, null)
          label = 1
          if (GestureLoop.run(pointerScope, gesture, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.instance
      }
      9 -> {
        val pointerScope = second as PointerScopeRef?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val scope = first as ScopeRef?
          val pressScope = PressScope(pointerScope)
          val gesture = PressGestureLambda(scope, pressScope, third as Function1Ref?, fourth as Function3Ref?, fifth as Function1Ref?, null, 2)
          label = 1
          if (GestureLoop.run(pointerScope, gesture, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.instance
      }
      else -> {
        // Turns drag deltas into scrolling. The first delta is scrolled at once. After that, each
        // received event feeds both velocity trackers, merges with at most one queued event and is
        // scrolled. The body stops with Unit at the first final delta.
        val logic = fourth as ScrollLogic
        val holder = fifth as ObjectHolder
        val session = third as DragScrollSession
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        var received: Any?
        var target: ObjectHolder
        val scrollScope: ScrollScopeRef
        if (state != 0) {
          if (state != 1) {
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          target = second as ObjectHolder
          scrollScope = first as ScrollScopeRef
          ResultChecks.throwOnFailure(result)
          received = result
        } else {
          ResultChecks.throwOnFailure(result)
          scrollScope = first as ScrollScopeRef
          // The first delta is scrolled without adding points to the velocity trackers.
          val axis = logic.axisValue(logic.reverseIfNeeded((holder.element as DragDelta).offset))
          val scrollLogic = session.scrollLogic
          scrollLogic.dispatchResult(scrollLogic.reverseIfNeeded(scrollScope.scrollBy(1, scrollLogic.prepareOffset(scrollLogic.toOffset(axis)))))
          if ((holder.element as DragDelta).isFinal) {
            return UnitValue.instance
          }
          val events = session.events
          first = scrollScope
          second = holder
          label = 1
          received = ScopeRunner.runScoped(ChannelReceiveLambda(events, null, 7), this)
          if (received === suspended) {
            return suspended
          }
          target = holder
        }
        while (true) {
          // target is always holder, so the received event replaces the current delta.
          target.element = received
          val current = holder.element as DragDelta
          val trackers = session.velocityTrackers
          val time = current.timeMillis
          // offset packs two floats: the high 32 bits go to the first tracker and the low 32 bits
          // go to the second.
          val offset = current.offset
          (trackers.first as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset shr 32).toInt()))
          (trackers.second as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset and 0xffffffffL).toInt()))
          // At most one queued event is merged in each step, so a single scroll covers both
          // events. Its points are recorded before the merge.
          val pending = DragScrollSession.pollEvent(session.events)
          if (pending != null) {
            val pendingTrackers = session.velocityTrackers
            val pendingTime = pending.timeMillis
            val pendingOffset = pending.offset
            (pendingTrackers.first as AxisVelocityTracker).addDataPoint(pendingTime, Float.fromBits((pendingOffset shr 32).toInt()))
            (pendingTrackers.second as AxisVelocityTracker).addDataPoint(pendingTime, Float.fromBits((pendingOffset and 0xffffffffL).toInt()))
            holder.element = (holder.element as DragDelta).merge(pending)
          }
          val axis = logic.axisValue(logic.reverseIfNeeded((holder.element as DragDelta).offset))
          val scrollLogic = session.scrollLogic
          scrollLogic.dispatchResult(scrollLogic.reverseIfNeeded(scrollScope.scrollBy(1, scrollLogic.prepareOffset(scrollLogic.toOffset(axis)))))
          if ((holder.element as DragDelta).isFinal) {
            return UnitValue.instance
          }
          val events = session.events
          first = scrollScope
          second = holder
          label = 1
          // scrollScope and holder are parked so that a resume in state 1 can continue the loop.
          received = ScopeRunner.runScoped(ChannelReceiveLambda(events, null, 7), this)
          if (received === suspended) {
            // Leaving the loop returns the suspended marker, and the resumed call re-enters
            // through state 1.
            break
          }
          target = holder
        }
        return suspended
      }
    }
  }

  /**
   * Fixed for each instance, and chooses both the create layout and the invokeSuspend body.
   */
  @JvmField val stateId: Int
  /**
   * first through fourth hold captured values at first and are then reused as parking slots across
   * suspensions.
   */
  @JvmField var first: Any? = null
  @JvmField var second: Any? = null
  @JvmField var third: Any? = null
  @JvmField var fourth: Any? = null
  /**
   * Set only at construction and read by create for every new run.
   */
  @JvmField val fifth: Any?
  @JvmField var label: Int = 0

  /**
   * Here second is the body id, not the slot of the same name.
   */
  constructor(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, obj5: Any?, continuation: ContinuationRef?, second: Int) : super(2, continuation) {
    this.stateId = second
    this.first = obj
    this.second = obj2
    this.third = obj3
    this.fourth = obj4
    this.fifth = obj5
  }

  /**
   * This layout leaves first empty for the receiver that create sets.
   */
  constructor(obj: Any?, function: FunctionRef?, obj2: Any?, obj3: Any?, continuation: ContinuationRef?, second: Int) : super(2, continuation) {
    this.stateId = second
    this.second = obj
    this.third = function
    this.fourth = obj2
    this.fifth = obj3
  }

  /**
   * Only third through fifth are captured, and first and second start null.
   */
  constructor(obj: Any?, obj2: Any?, obj3: Any?, continuation: ContinuationRef?, second: Int) : super(2, continuation) {
    this.stateId = second
    this.third = obj
    this.fourth = obj2
    this.fifth = obj3
  }

  /**
   * Only fifth is captured, and bodies 5 and 7 use the other slots to park their locals.
   */
  constructor(obj: Any?, continuation: ContinuationRef?, second: Int) : super(2, continuation) {
    this.stateId = second
    this.fifth = obj
  }
}
