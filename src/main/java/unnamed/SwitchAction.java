/*
 * Runs one deferred action chosen by kind, with target and value as its two operands, cast to
 * whatever types that kind expects. run() switches on kind. Each case performs one self-contained
 * action and returns either Unit.INSTANCE or a computed result such as a Boolean, a map, bounds, a
 * position or a result object. Cases 23 and 24 work together: applying peer settings schedules a
 * new SwitchAction of kind 24, and the listener is then told on the connection's executor.
 * Operands of the wrong type for a kind fail with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase;

import app.telnoro.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

import okhttp3.internal.http2.ErrorCode;

public final class SwitchAction implements ActionCallback {
    /**
     * Selects the branch in run(); each of 0 to 28 has its own case, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public SwitchAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Delegates to run(), so both entry points behave identically.
     */
    @Override
    public final Object invoke() {
        return run();
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                return KeyHandler.handleKey((KeyHandler) this.target, (KeyEvent) this.value);
            case 1: {
                // Compares each animation's current value with the value stored last time. A
                // non-zero difference on either side refreshes the start and end handle bounds,
                // invalidates the view, records the animations under the target node index and
                // reapplies its layout. E.g. startValue 1.0 and a current 1.5 give startDelta 0.5,
                // so the refresh runs. With no stored value yet the delta is 0, and only the
                // values are stored.
                ZoomState zoomState = (ZoomState) this.target;
                ViewHost viewHost = (ViewHost) this.value;
                AnimatedFloat startAnim = zoomState.startAnim;
                AnimatedFloat endAnim = zoomState.endAnim;
                Float startValue = zoomState.startValue;
                Float endValue = zoomState.endValue;
                float startDelta = startAnim != null && startValue != null
                        ? ((Number) startAnim.current.run()).floatValue() - startValue.floatValue() : 0.0F;
                float endDelta = endAnim != null && endValue != null
                        ? ((Number) endAnim.current.run()).floatValue() - endValue.floatValue() : 0.0F;
                if (startDelta != 0.0F || endDelta != 0.0F) {
                    int nodeIndex = viewHost.nodeIndexOf(zoomState.targetId);
                    NodeEntry startEntry = (NodeEntry) viewHost.nodes().get(viewHost.startNodeKey);
                    if (startEntry != null) {
                        // An IllegalStateException while reading bounds is swallowed, so the end
                        // handle, invalidation and layout still proceed.
                        try {
                            ViewHandle startHandle = viewHost.startHandle;
                            if (startHandle != null) {
                                Rect rect = viewHost.boundsOf(startEntry);
                                startHandle.view.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeEntry endEntry = (NodeEntry) viewHost.nodes().get(viewHost.endNodeKey);
                    if (endEntry != null) {
                        try {
                            ViewHandle endHandle = viewHost.endHandle;
                            if (endHandle != null) {
                                Rect rect = viewHost.boundsOf(endEntry);
                                endHandle.view.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    viewHost.view.invalidate();
                    NodeEntry nodeEntry = (NodeEntry) viewHost.nodes().get(nodeIndex);
                    if (nodeEntry != null) {
                        NodeData nodeData = nodeEntry.data;
                        if (nodeData != null) {
                            LayoutElement layout = nodeData.layout;
                            if (layout != null) {
                                // Animations are recorded only when the node, its data and its
                                // layout all exist.
                                if (startAnim != null) {
                                    viewHost.startAnimations.put(nodeIndex, startAnim);
                                }
                                if (endAnim != null) {
                                    viewHost.endAnimations.put(nodeIndex, endAnim);
                                }
                                viewHost.applyLayout(layout);
                            }
                        }
                    }
                }
                // Stored even when no refresh ran, so the next run measures its deltas from the
                // values seen now.
                if (startAnim != null) {
                    zoomState.startValue = (Float) startAnim.current.run();
                }
                if (endAnim != null) {
                    zoomState.endValue = (Float) endAnim.current.run();
                }
                return Unit.INSTANCE;
            }
            // Runs the callback and stores its result in the holder.
            case 2:
                ((ValueHolder) this.target).value = ((ActionCallback) this.value).run();
                return Unit.INSTANCE;
            case 3:
                ((EventSink) this.target).subscribers(this.value);
                return Unit.INSTANCE;
            case 4:
                ((GetSection) this.target).callback = (ActionCallback) this.value;
                return Unit.INSTANCE;
            case 5: {
                MeasureNode measureNode = (MeasureNode) this.target;
                MeasureScope measureScope = (MeasureScope) this.value;
                // Measures with the draw scope's size and layout direction, and keeps the result
                // on the node.
                measureNode.measured = measureNode.measurePolicy.measure(measureScope.drawScope.getSize(), measureScope.getLayoutDirection(), measureScope);
                return Unit.INSTANCE;
            }
            case 6: {
                Registration registration = (Registration) this.target;
                Listener listener = (Listener) this.value;
                ListenerRegistry listenerRegistry = registration.registry;
                // Release happens only when this call actually removed the listener and left the
                // set empty, so removing an absent listener never triggers a release.
                synchronized (listenerRegistry.lock) {
                    if (listenerRegistry.listeners.remove(listener) && listenerRegistry.listeners.isEmpty()) {
                        listenerRegistry.release();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                UiState uiState = (UiState) this.target;
                MutableState state = (MutableState) this.value;
                // Writes the new UI state only if its selection or composition differs from the
                // current one, so an equal state causes no state write.
                if (!RangeUtils.equal(uiState.selection, ((UiState) state.getValue()).selection) || !EqualityUtils.equal(uiState.composition, ((UiState) state.getValue()).composition)) {
                    state.setValue(uiState);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ActionCallback boundsSource = (ActionCallback) this.target;
                NodeOwner nodeOwner = (NodeOwner) this.value;
                // A non-null result from the bounds callback wins. Otherwise an attached node
                // gives a rectangle at offset 0 with the node's size, and a detached node yields
                // null.
                if (boundsSource != null) {
                    Value bounds = (Value) boundsSource.run();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!nodeOwner.getNode().isAttached) {
                    nodeOwner = null;
                }
                Object result = null;
                if (nodeOwner != null) {
                    result = OffsetUtils.create(0L, SizeUtils.toSize(nodeOwner.size));
                }
                return result;
            }
            case 9: {
                InputQueue inputQueue = (InputQueue) this.target;
                InputRecord inputRecord = (InputRecord) this.value;
                inputQueue.onRecord.invoke(inputRecord);
                return Unit.INSTANCE;
            }
            case 10: {
                WorkerRecord workerRecord = (WorkerRecord) this.target;
                UUID uuid = (UUID) this.value;
                WorkDatabase workDatabase = workerRecord.database;
                workDatabase.getClass();
                // Cancellation by id runs inside a transaction. endTransaction in finally ends it
                // whether or not cancel throws, and notifyChanges is reached only when cancel did
                // not throw.
                workDatabase.beginTransaction();
                try {
                    WorkCancellation.cancel(workerRecord, uuid.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                WorkerUtils.notifyChanges(workerRecord.scheduler, workerRecord.database, workerRecord.tags);
                return Unit.INSTANCE;
            }
            case 11: {
                String str = (String) this.target;
                WorkerRecord workerRecord2 = (WorkerRecord) this.value;
                WorkDatabase workDatabase2 = workerRecord2.database;
                workDatabase2.getClass();
                workDatabase2.beginTransaction();
                try {
                    DaoWrapper dao = new DaoWrapper(workDatabase2);
                    dao.getClass();
                    // Each string the tag query returns goes to the same cancel used in case 10,
                    // all inside one outer transaction. The change notification follows only after
                    // the loop completes.
                    for (String str2 : (List<String>) DatabaseCalls.runBlockingTransaction(dao.database, true, false, new TagQuery(str, 17))) {
                        WorkCancellation.cancel(workerRecord2, str2);
                    }
                    workDatabase2.setTransactionSuccessful();
                } finally {
                    workDatabase2.endTransaction();
                }
                WorkerUtils.notifyChanges(workerRecord2.scheduler, workDatabase2, workerRecord2.tags);
                return Unit.INSTANCE;
            }
            // Passes the payload's inner value, not the payload itself, to the invokable.
            case 12:
                ((Invokable) this.target).invoke(((Payload) this.value).value);
                return Unit.INSTANCE;
            case 13: {
                String str3 = (String) this.target;
                FlagStore preferenceStore = (FlagStore) this.value;
                // true unless the key is missing or already flagged for this store
                boolean result = true;
                if (str3 != null) {
                    preferenceStore.getClass();
                    SharedPreferences prefs = preferenceStore.prefs;
                    // The flag key is the store prefix, a dot, then the key prefix; a stored true
                    // under that key turns the result false, and a missing entry defaults to
                    // false, which keeps the result true.
                    String storePrefix = FlagStore.prefixOf(preferenceStore.name);
                    String keyPrefix = FlagStore.prefixOf(str3);
                    if (prefs.getBoolean(storePrefix + "." + keyPrefix, false)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 14: {
                ScopeHolder scopeHolder = (ScopeHolder) this.target;
                Object content = this.value;
                CompositionState composer = scopeHolder.composer;
                SlotStore slots = composer.slots;
                SlotPosition position = null;
                SlotCursor cursor = slots.openReader();
                try {
                    // finds the first group whose node or one of whose slots holds the content
                    search:
                    for (int group = 0; group < slots.groupsSize; ) {
                        // Comparison is by identity, against either the object itself or an
                        // ObservedValue's wrapped value; each group's node is checked before its
                        // data slots.
                        if (cursor.isNode(group)) {
                            Object node = cursor.node(group);
                            if (node == content || (node instanceof ObservedValue ? ((ObservedValue) node).value : null) == content) {
                                position = new SlotPosition(group, null);
                                break;
                            }
                        }
                        int[] groups = cursor.groups;
                        int dataStart = SlotIndex.dataAnchor(groups, group);
                        int next = group + 1;
                        // Slot count is the next group's data start, read from field 4 of its
                        // 5-int record, minus this group's start; the last group runs to
                        // slotsSize. E.g. dataStart 10 and a next start of 13 give 3 slots.
                        int slotCount = (next < cursor.groupsSize ? groups[next * 5 + 4] : cursor.slotsSize) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object data = cursor.slot(group, slot);
                            if (data == content || (data instanceof ObservedValue ? ((ObservedValue) data).value : null) == content) {
                                position = new SlotPosition(group, slot);
                                break search;
                            }
                        }
                        group = next;
                    }
                } finally {
                    // Closed even when the scan throws, before a second reader is opened for the
                    // path.
                    cursor.close();
                }
                List list;
                // A match yields SlotPaths' path to that group and slot, followed by the
                // composer's current data; no match yields the shared empty list.
                if (position != null) {
                    int group = position.group;
                    Integer slot = position.slot;
                    SlotCursor reader = slots.openReader();
                    ArrayList path;
                    try {
                        path = SlotPaths.pathTo(reader, group, slot);
                    } finally {
                        reader.close();
                    }
                    list = ListOps.plus(path, composer.currentData());
                } else {
                    list = EmptyListHolder.INSTANCE;
                }
                return new ComposeResult(list, composer.parentContext);
            }
            case 15: {
                MutableState flag = (MutableState) this.target;
                MutableState state = (MutableState) this.value;
                // Clears the state only while the flag reads false.
                if (!(Boolean) flag.getValue()) {
                    state.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Resolves coordinates from the callback, asks the source for their position, and
                // rounds it to a packed long wrapped as an IntPosition.
                long packed = Positions.round(((PositionSource) this.target).positionOf((Coordinates) ((ActionCallback) this.value).run()));
                return new IntPosition(packed);
            }
            case 17: {
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.target;
                StateEvent stateEvent = (StateEvent) this.value;
                subscriptionHolder.handler.invoke(stateEvent);
                return Unit.INSTANCE;
            }
            case 18:
                ((ValueHolder) this.target).value = ((ValueSource) this.value).read();
                return Unit.INSTANCE;
            case 19:
                ((ValueHolder) this.target).value = Converters.convert((ConvertSource) this.value, ConverterDefaults.DEFAULT);
                return Unit.INSTANCE;
            case 20:
                ((EventDispatcher) this.target).removeSubscriber((Subscriber) this.value);
                return Unit.INSTANCE;
            case 21:
                ((Invokable) this.target).invoke((Event) this.value);
                return Unit.INSTANCE;
            case 22: {
                Connection connection = (Connection) this.target;
                Stream stream = (Stream) this.value;
                try {
                    // lets the checked IOException be caught around a call that does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    // A listener IOException is logged and the stream is closed with
                    // PROTOCOL_ERROR; a failure while closing is ignored, so the action still
                    // returns normally.
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    Log.INSTANCE.warn("Http2Connection.Listener failure for " + connection.name, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                SettingsTask settingsTask = (SettingsTask) this.target;
                Settings settings = (Settings) this.value;
                ValueHolder holder = new ValueHolder();
                Connection connection = (Connection) settingsTask.connection;
                Stream[] streams = null;
                long delta;
                // Lock order is writer, then connection. Under both locks, the merged settings
                // replace peerSettings and the listener notification is scheduled as kind 24. The
                // writer then applies the settings while still holding only its own lock, and an
                // IOException there closes the connection with PROTOCOL_ERROR.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings previous = connection.peerSettings;
                        Settings merged = new Settings();
                        previous.getClass();
                        // Only ids whose bit is set in presentMask are copied, old settings first
                        // and then new ones, so a new value overrides. E.g. an old mask 0b011 and
                        // a new mask 0b110 give ids 0 to 2, with id 1 taken from the new settings.
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & previous.presentMask) != 0) {
                                merged.set(i, previous.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & settings.presentMask) != 0) {
                                merged.set(i, settings.values[i]);
                            }
                        }
                        holder.value = merged;
                        // Difference of the merged and previous count(); e.g. 3 before and 5 after
                        // give delta 2.
                        delta = (long) merged.count() - previous.count();
                        // Streams are snapshotted only when delta is non-zero and streams exist,
                        // so an unchanged count skips the per-stream pass.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streams = (Stream[]) connection.streams.values().toArray(new Stream[0]);
                        }
                        Settings applied = (Settings) holder.value;
                        applied.getClass();
                        connection.peerSettings = applied;
                        // The holder itself is handed to kind 24, which reads the merged settings
                        // from it when it runs.
                        TaskScheduling.schedule(connection.executor, connection.name + " onSettings", new SwitchAction(24, connection, holder));
                    }
                    try {
                        connection.writer.applySettings((Settings) holder.value);
                    } catch (IOException e) {
                        ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                        connection.close(code, code, e);
                    }
                }
                if (streams != null) {
                    // Each stream's writeWindow shifts by delta under the stream's own lock, after
                    // both connection locks are released. Only a positive delta wakes waiting
                    // threads; e.g. delta 2 adds 2 and calls notifyAll.
                    for (Stream stream : streams) {
                        synchronized (stream) {
                            stream.writeWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Connection connection = (Connection) this.target;
                ValueHolder holder = (ValueHolder) this.value;
                // Runs on the connection's executor once case 23 schedules it, passing along the
                // merged settings.
                connection.listener.onSettings(connection, (Settings) holder.value);
                return Unit.INSTANCE;
            }
            case 25: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                JsonCodec jsonCodec = (JsonCodec) this.value;
                Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
                // Builds a map from each alternative JSON name to the index of the element that
                // declares it.
                JsonNamesSupport.validate(jsonCodec, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable<?> annotations = serialDescriptor.getElementAnnotations(index);
                    ArrayList<Object> arrayList = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            arrayList.add(annotation);
                        }
                    }
                    // An element's names count only when it carries exactly one JsonNames
                    // annotation; zero or several are treated as none.
                    JsonNames jsonNamesAnnotation = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (jsonNamesAnnotation != null) {
                        String[] names = jsonNamesAnnotation.names();
                        if (names != null) {
                            for (String str4 : names) {
                                String str5 = EqualityUtils.equal(serialDescriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name already mapped, whether by another element or earlier in
                                // the same element, throws an error naming both elements and the
                                // kind (enum value or property).
                                if (linkedHashMap.containsKey(str4)) {
                                    throw new JsonNameException("The suggested name '" + str4 + "' for " + str5 + " " + serialDescriptor.getElementName(index)
                                            + " is already one of the names for " + str5 + " "
                                            + serialDescriptor.getElementName(((Number) MapAccess.getValue(str4, linkedHashMap)).intValue()) + " in " + serialDescriptor);
                                }
                                linkedHashMap.put(str4, index);
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared empty map.
                return linkedHashMap.isEmpty() ? EmptyMapHolder.INSTANCE : linkedHashMap;
            }
            case 26: {
                LayoutElement layoutElement = (LayoutElement) this.target;
                ValueHolder holder = (ValueHolder) this.value;
                ModifierChain nodeChain = layoutElement.nodeChain;
                // Visits every node in the chain that has kind bit 8, and skips the walk entirely
                // when the tail's aggregate lacks that bit. A PointerInput node reports into the
                // holder's state, and a solid one first replaces that state with a fresh one
                // marked solid. A forwarding node expands into its bit-8 delegates. Extra
                // delegates wait in nodeSet and are popped until none remain.
                if ((nodeChain.tail.aggregateKinds & 8) != 0) {
                    for (Node node = nodeChain.head; node != null; node = node.child) {
                        if ((node.kinds & 8) != 0) {
                            Node current = node;
                            ItemVector nodeSet = null;
                            while (current != null) {
                                if (current instanceof PointerInput) {
                                    PointerInput pointerInput = (PointerInput) current;
                                    if (pointerInput.isSolid()) {
                                        PointerState pointerState = new PointerState();
                                        holder.value = pointerState;
                                        pointerState.solid = true;
                                    }
                                    if (pointerInput.isClip()) {
                                        ((PointerState) holder.value).clipped = true;
                                    }
                                    pointerInput.onPointerInput((PointerOutput) holder.value);
                                } else if ((current.kinds & 8) != 0 && current instanceof ForwardingNode) {
                                    Node delegate = ((ForwardingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.sibling) {
                                        if ((delegate.kinds & 8) != 0) {
                                            // The first matching delegate becomes current; from
                                            // the second match on, any pending current and each
                                            // further delegate are pushed onto nodeSet instead.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (nodeSet == null) {
                                                    nodeSet = new ItemVector(16);
                                                }
                                                if (current != null) {
                                                    nodeSet.add(current);
                                                    current = null;
                                                }
                                                nodeSet.add(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited directly
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = NodeUtils.pop(nodeSet);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 27:
                return new ObservedState((ObservedSource) this.target, EmptyMapHolder.INSTANCE, (StateFlowSource) this.value);
            case 28: {
                StepFlowViewModel homeViewModel = (StepFlowViewModel) this.target;
                MutableState route = (MutableState) this.value;
                int stability = MainActivity.stability;
                ObservableState stateSource = homeViewModel.stateSource.flow;
                // Resets the flow state only when it is not busy and its step is neither Cleanup
                // nor Done; the route becomes home either way.
                if (!((FlowState) stateSource.getValue()).busy
                        && !ArrayUtil.listOf(new FlowStep[]{FlowStep.Cleanup, FlowStep.Done}).contains(((FlowState) stateSource.getValue()).step)) {
                    homeViewModel.state.updateState(null, new FlowState(null, null, 15));
                }
                route.setValue("home");
                return Unit.INSTANCE;
            }
            default: {
                LaunchHolder launchHolder = (LaunchHolder) this.target;
                MutableState route = (MutableState) this.value;
                int stability = MainActivity.stability;
                // Navigates home first, then launches a dismissal coroutine only when the state is
                // a MenuState.
                route.setValue("home");
                if (launchHolder.state.getValue() instanceof MenuState) {
                    CoroutinesKt.launch(ScopeKt.scopeOf(launchHolder), null, null, new MenuDismiss(launchHolder, null, 8), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
