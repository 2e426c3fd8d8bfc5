/*
 * Packs many small deferred actions into one callback type, where the case number picks the action
 * and three untyped slots carry that action's inputs, cast to the expected types inside its
 * branch. The actions include a tag-guarded atomic counter decrement, resolving bring-into-view
 * bounds, resuming queued view requests, running a composition with swapped and then restored
 * state, updating node outlines, collecting paged items, removing view listeners, and creating,
 * storing or running encrypted sessions through OlmCryptoStore. invoke simply calls execute, and
 * any checked exception escapes undeclared through sneakyThrow. Session branches always close or
 * shut down their SessionHolder through the private awaitShutdown helper once storage has been
 * attempted.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import app.telnoro.crypto.nativebind.InboundSession;
import app.telnoro.crypto.nativebind.OlmSession;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class SwitchTask implements ActionCallback {
  /**
   * Selects the branch in execute, and the meaning of first, second and third depends entirely on
   * this value.
   */
  public final int caseId;
  public final Object first;
  public final Object second;
  public final Object third;

  public SwitchTask(CompositionState state, SnapshotData snapshot, Pending pending, Options options) {
    // This constructor always builds the composition action of case 5, storing state, snapshot and
    // pending in the three slots.
    this.caseId = 5;
    this.first = state;
    this.second = snapshot;
    this.third = pending;
  }

  @Override
  public final Object execute() {
    // Every branch runs inside this try, so a checked exception from any of them is rethrown
    // unchanged.
    try {
      switch(this.caseId) {
        case 0: {
          Runner runner = (Runner)this.first;
          ComponentContainer container = (ComponentContainer)this.second;
          MutableCounter counter = (MutableCounter)this.third;
          // The runner executes before the counter is touched, so the decrement happens only after
          // it returns normally.
          runner.execute();
          AtomicInteger state = (CounterState)container.registry;

          int current;
          int tag;
          // decrement only while the 4-bit tag stored in bits 27..30 still matches
          do {
            // Example: current 0x18000005 shifted right by 27 and masked with 15 gives tag 3; if
            // counter.value is 3 the value becomes 0x18000004, otherwise the same value is written
            // back and the loop ends. A retry happens only when another thread changed the value
            // in between.
            current = state.get();
            tag = current >>> 27 & 15;
          } while(!state.compareAndSet(current, tag == counter.value ? current - 1 : current));

          return Unit.INSTANCE;
        }
        case 1: {
          LayoutDelegate delegate = (LayoutDelegate)this.first;
          // A null target makes this case return null without any warning or transform.
          Bounds target = LayoutDelegate.findTarget(delegate, (Node)this.second, (DispatchTask)this.third);
          Object result = null;
          if (target != null) {
            LayoutNodeWrapper pending = delegate.pending;
            // The warning is only logged when anchorKey matches -1, and the offset is still
            // computed afterwards.
            if (Flags.matches(pending.anchorKey, (long)-1)) {
              Logger.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
            }

            // XOR with this mask flips the top bit of each 32-bit half, for example
            // 0x0000000500000003 becomes 0x8000000580000003.
            long offset = pending.computeOffset(target, pending.findAnchor(), 0L) ^ 0x8000000080000000L;
            result = target.transform(offset);
          }

          return result;
        }
        case 2: {
          Holder holder = (Holder)this.first;
          ItemSnapshot snapshot = (ItemSnapshot)this.second;
          ActionNode node = (ActionNode)this.third;
          Registry registry = holder.registry;
          // getClass throws NullPointerException when registry is null, before the snapshot is
          // read.
          registry.getClass();
          List items = snapshot.items();
          return registry.resolve(node.header.id, items);
        }
        case 3: {
          Invokable callback = (Invokable)this.first;
          String value = (String)this.second;
          MutableState state = (MutableState)this.third;
          // The state is cleared before the callback runs, so anything the callback reads from it
          // already sees null.
          state.setValue(null);
          callback.invoke(value);
          return Unit.INSTANCE;
        }
        case 4: {
          LayoutNodeWrapper wrapper = (LayoutNodeWrapper)this.first;
          ValueRef token = (ValueRef)this.second;
          OffsetSource source = (OffsetSource)this.third;
          RequestStack stack = wrapper.stack;

          // resume every queued request whose bounds are already in view
          while(true) {
            ItemVector requests = stack.items;
            int size = requests.size;
            if (size == 0) {
              break;
            }

            if (size == 0) {
              Invariants.fail("MutableVector is empty.");
              return null;
            }

            // The stack's top is the last element, at index size - 1.
            size--;
            Bounds bounds = (Bounds)((PendingRequest)requests.content[size]).boundsProvider.execute();
            boolean visible;
            // A request whose provider yields no bounds counts as visible and is resumed.
            if (bounds == null) {
              visible = true;
            } else {
              visible = LayoutNodeWrapper.isInView(wrapper, bounds, 0L, 0L, 3);
            }

            // Stops at the first request not yet in view, leaving it and everything beneath it
            // queued.
            if (!visible) {
              break;
            }

            // Removes the same last element checked above and resumes its continuation with Unit.
            ItemVector current = stack.items;
            ((PendingRequest)current.removeAt(current.size - 1)).continuation.resume(Unit.INSTANCE);
          }

          // The focus flag is cleared only when focused bounds exist and are fully in view.
          if (wrapper.focusPending) {
            Bounds focused = (Bounds)wrapper.focusedBounds.execute();
            if (focused != null && LayoutNodeWrapper.isInView(wrapper, focused, 0L, 0L, 3)) {
              wrapper.focusPending = false;
            }
          }

          // Hands the computed delta back to the caller through the shared reference.
          token.value = wrapper.computeDelta(source, 0L);
          return Unit.INSTANCE;
        }
        case 5: {
          CompositionState state = (CompositionState)this.first;
          SnapshotData snapshot = (SnapshotData)this.second;
          Pending pending = (Pending)this.third;
          StateScope scope = state.scope;
          // The previous snapshot is saved here so the outermost finally can restore it even if
          // composition throws.
          SnapshotData previousSnapshot = scope.current;

          // run the composition with the given snapshot and pending state, then restore everything
          try {
            scope.current = snapshot;
            Pending previousPending = state.pending;
            int[] previousOffsets = state.offsets;
            ChangeQueue previousChanges = state.changes;
            // Offsets and changes are nulled so composeContent starts without the earlier ones,
            // and the inner finally puts all three fields back.
            state.offsets = null;
            state.changes = null;

            try {
              state.pending = pending;
              boolean wasEnabled = scope.enabled;
              try {
                // The scope is disabled only for the duration of composeContent and regains its
                // earlier value even on failure.
                scope.enabled = false;
                state.composeContent(null, null);
              } finally {
                scope.enabled = wasEnabled;
              }
            } finally {
              state.pending = previousPending;
              state.offsets = previousOffsets;
              state.changes = previousChanges;
            }
          } finally {
            scope.current = previousSnapshot;
          }

          return Unit.INSTANCE;
        }
        case 6: {
          Controller controller = (Controller)this.first;
          ConnectivityManager manager = (ConnectivityManager)this.second;
          NetworkStateCallback callback = (NetworkStateCallback)this.third;
          // Unregisters only while the controller is active; otherwise this branch does nothing.
          if (controller.active) {
            WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback");
            manager.unregisterNetworkCallback(callback);
          }

          return Unit.INSTANCE;
        }
        case 7: {
          Stateful stateful = (Stateful)this.first;
          Owner owner = (Owner)this.second;
          ModelsScope scope = (ModelsScope)this.third;
          Model model = (Model)stateful.getValue();
          // The source is read through a lazy value, so it may be created at this point, and is
          // paired with the current model in a new Wrapper.
          Source source = (Source)((LazyValue)owner.config.source).getValue();
          Wrapper wrapper = new Wrapper(source, model);
          return new ModelResult(owner, model, scope, wrapper);
        }
        case 8: {
          TwoArgCallback callback = (TwoArgCallback)this.first;
          ValueRef ref = (ValueRef)this.second;
          Object key = this.third;
          LayoutOwner owner = (LayoutOwner)ref.value;
          KeyedMap entries = owner.entries;
          if (entries == null) {
            // loads the shared map defaults before the first map is created
            long[] emptyGroups = MapDefaults.EMPTY_GROUPS;
            entries = new KeyedMap();
            owner.entries = entries;
          }

          // Gets or creates the entry for this key; an entry being reused is marked not stale
          // before the callback receives it.
          Object existing = entries.get(key);
          if (existing == null) {
            existing = new NodeEntry(owner);
            entries.put(key, existing);
          }

          NodeEntry entry = (NodeEntry)existing;
          entry.stale = false;
          callback.call(entry, key);
          return Unit.INSTANCE;
        }
        case 9: {
          ((TwoArgCallback)this.first).call((String)this.second, (String)this.third);
          return Unit.INSTANCE;
        }
        case 10: {
          Invokable callback = (Invokable)this.first;
          Node node = (Node)this.second;
          Controller controller = (Controller)this.third;
          NodeState state = Node.sharedState;
          callback.invoke(state);
          // Copies the new state into the node only when shape, clip or outline bounds changed.
          boolean sameShape = Equality.areEqual(node.shape, state.shape);
          boolean clipChanged = node.clip != state.clip;
          OutlineHolder outline = state.outline = state.shape.createOutline(state.size, state.layoutDirection, state.density);
          boolean sameBounds = Equality.areEqual(node.bounds, outline.getBounds());
          // The controller is flagged active whenever the outline's bounds differ from the node's
          // stored bounds.
          controller.active = !sameBounds;
          if (!sameShape || clipChanged || !sameBounds) {
            node.shape = state.shape;
            node.clip = state.clip;
            OutlineHolder current = state.outline;
            Bounds rounded = Bounds.ZERO;
            Bounds bounds;
            // Falls back to Bounds.ZERO when there is no outline or it has no bounds.
            if (current == null || (bounds = current.getBounds()) == null) {
              bounds = rounded;
            }

            node.bounds = bounds;
            OutlineHolder latest = state.outline;
            if (latest != null) {
              Bounds latestBounds = latest.getBounds();
              if (latestBounds != null) {
                // The rounded bounds are the outline bounds converted to integers, or ZERO when no
                // outline bounds exist.
                IntBounds intBounds = Converters.toIntBounds(latestBounds);
                rounded = new Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
              }
            }

            node.roundedBounds = rounded;
            // On the first call attached is still false, so the layer is invalidated only on later
            // calls where the clip flag changed, or clipping is on and the shape changed.
            if (node.attached && (clipChanged || node.clip && !sameShape)) {
              node.layer.invalidate();
            }
          }

          node.attached = true;
          return Unit.INSTANCE;
        }
        case 11: {
          Item anchor = (Item)this.first;
          ItemSource source = (ItemSource)this.second;
          Filter filter = (Filter)this.third;
          if (anchor != null) {
            // Moves the source by the distance to the anchor, for example from position 4 to an
            // anchor at index 7 is moveBy(3).
            source.moveBy(source.indexOf(anchor) - source.position);
          }

          List collected = ItemCollector.collect(source, null, source.position, null);
          IndexedEntry last = (IndexedEntry)CollectionUtils.lastOrNull(collected);
          Integer key;
          // The key comes from the last collected entry and stays null when nothing was collected.
          if (last != null) {
            key = last.key;
          } else {
            key = null;
          }

          List following = filter.itemsAfter(key);
          // With a key, the first following entry is replaced by one with the same index, a null
          // second argument and that key, for example index 5 and key 42 give IndexedEntry(5,
          // null, 42); the rest follow unchanged.
          if (key != null) {
            if (!following.isEmpty()) {
              IndexedEntry first = (IndexedEntry)CollectionUtils.first(following);
              List rest = CollectionUtils.tail(following);
              int index = first.index;
              IndexedEntry replacement = new IndexedEntry(index, null, key);
              List head = ListUtils.listOf(replacement);
              following = CollectionUtils.concat(head, rest);
            }
          }

          collected = CollectionUtils.concat(collected, following);
          return new CollectedItems(collected, filter.nextCursor());
        }
        case 12: {
          View view = (HostView)this.first;
          AttachListener listener = (AttachListener)this.second;
          PoolingContainerListener watcher = (PoolingContainerListener)this.third;
          // Detaches both the attach-state listener and the pooling-container listener from this
          // view.
          view.removeOnAttachStateChangeListener(listener);
          ViewRegistry.of(view).listeners.remove(watcher);
          return Unit.INSTANCE;
        }
        case 13: {
          OlmCryptoStore store = (OlmCryptoStore)this.first;
          SessionRef key = (SessionRef)this.second;
          byte[] message = (byte[])this.third;
          // Runs store task 13 on the message while the store holds the lock for this session id.
          return (EncryptedMessage)store.runLocked(key.id, new StoreTask(13, message, store));
        }
        case 14: {
          EncryptedMessage message = (EncryptedMessage)this.first;
          OlmCryptoStore store = (OlmCryptoStore)this.second;
          String senderKey = (String)this.third;
          // Only messages of type 0 are accepted here; any other type fails the requirement.
          if (message.type != 0) {
            Requirements.fail("Failed requirement.");
            return null;
          }

          StringBuilder builder = new StringBuilder("inbound:");
          builder.append(senderKey);
          String prefixed = builder.toString();
          // The fingerprint is built from "inbound:" plus the sender key, for example
          // "inbound:abc", and is checked before any session is created.
          String storageKey = OlmCryptoStore.computeFingerprint(prefixed, message);
          store.checkKey(storageKey);
          AccountHolder holder = store.accountHolder();
          byte[] body = message.body;
          // These getClass calls throw NullPointerException on a null sender key or a null
          // plaintext.
          senderKey.getClass();
          InboundSession inbound = holder.account.createInboundSession(senderKey, body);
          OlmSession session = inbound.getSession();
          SessionHolder sessionHolder = new SessionHolder(session);
          byte[] plaintext = inbound.getPlaintext();
          plaintext.getClass();

          GroupSession result;
          try {
            // Plaintext, session and account are stored in that order; a failed account save rolls
            // back and rethrows into the outer handler.
            store.storePlaintext(storageKey, plaintext);
            store.saveSession(sessionHolder);

            try {
              store.saveAccount(holder);
            } catch (Throwable e) {
              store.rollback();
              throw e;
            }

            result = new GroupSession(new SessionRef(session.sessionId()), storageKey, plaintext);
          } catch (Throwable e) {
            try {
              // wipe the decrypted bytes before the failure propagates
              Arrays.fill(plaintext, 0, plaintext.length, (byte)0);
              store.rollback();
              throw e;
            } finally {
              // The holder is closed when it is AutoCloseable, shut down and awaited when it is an
              // ExecutorService, and otherwise treated as unreachable.
              if (sessionHolder instanceof AutoCloseable) {
                sessionHolder.close();
              } else {
                if (!((Object)sessionHolder instanceof ExecutorService)) {
                  Invariants.unreachable();
                  return null;
                }

                awaitShutdown((ExecutorService)(Object)sessionHolder);
              }
            }
          }

          // On success the holder is released the same way; the returned result keeps only the
          // session id string, not the holder.
          if (sessionHolder instanceof AutoCloseable) {
            sessionHolder.close();
          } else {
            if (!((Object)sessionHolder instanceof ExecutorService)) {
              Invariants.unreachable();
              return null;
            }

            awaitShutdown((ExecutorService)(Object)sessionHolder);
          }

          return result;
        }
        case 15: {
          OlmCryptoStore store = (OlmCryptoStore)this.first;
          SessionRef key = (SessionRef)this.second;
          EncryptedMessage message = (EncryptedMessage)this.third;
          String sessionId = key.id;
          StringBuilder builder = new StringBuilder("session:");
          builder.append(sessionId);
          String prefixed = builder.toString();
          // The fingerprint uses "session:" plus the session id, and task 21 then runs with the
          // message and that key under the session's lock.
          String storageKey = OlmCryptoStore.computeFingerprint(prefixed, message);
          store.checkKey(storageKey);
          return (SessionResult)store.runLocked(sessionId, new StoreTask(21, message, store, storageKey));
        }
        default: {
          OlmCryptoStore store = (OlmCryptoStore)this.first;
          String identityKey = (String)this.second;
          String oneTimeKey = (String)this.third;
          AccountHolder holder = store.accountHolder();
          identityKey.getClass();
          oneTimeKey.getClass();
          // Both keys are null-checked before the outbound session is created from the account.
          OlmSession session = holder.account.createOutboundSession(identityKey, oneTimeKey);
          SessionHolder sessionHolder = new SessionHolder(session);

          SessionRef key;
          try {
            // If saving the session fails, the holder is released before the error is rethrown.
            store.saveSession(sessionHolder);
            key = new SessionRef(session.sessionId());
          } catch (Throwable e) {
            if (sessionHolder instanceof AutoCloseable) {
              sessionHolder.close();
            } else {
              if (!((Object)sessionHolder instanceof ExecutorService)) {
                Invariants.unreachable();
                return null;
              }

              awaitShutdown((ExecutorService)(Object)sessionHolder);
            }

            throw e;
          }

          // After a successful save the holder is released and the new session's id is returned.
          if (sessionHolder instanceof AutoCloseable) {
            sessionHolder.close();
            return key;
          }

          if ((Object)sessionHolder instanceof ExecutorService) {
            awaitShutdown((ExecutorService)(Object)sessionHolder);
            return key;
          }

          Invariants.unreachable();
          return null;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object invoke() {
    // Calling invoke is the same as calling execute.
    return execute();
  }

  public SwitchTask(Object first, Object second, Object third, int caseId) {
    // Any case number can be paired with any three slot values; execute casts the slots to the
    // types its branch expects.
    this.caseId = caseId;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  // shuts the executor down and waits for it, restoring the interrupt flag if interrupted meanwhile
  private static void awaitShutdown(ExecutorService service) {
    // The common pool is never shut down or awaited.
    if (service != ForkJoinPool.commonPool()) {
      boolean terminated = service.isTerminated();
      if (!terminated) {
        service.shutdown();
        boolean interrupted = false;
        while (!terminated) {
          try {
            // Waits in slices of one day until the service reports termination.
            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
          } catch (InterruptedException e) {
            // The first interrupt escalates to shutdownNow, and later interrupts just continue
            // waiting.
            if (!interrupted) {
              service.shutdownNow();
              interrupted = true;
            }
          }
        }

        if (interrupted) {
          // Restores the interrupt status swallowed while waiting.
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates unchanged while callers can still
    // write throw sneakyThrow(...).
    throw (T)thrown;
  }
}
