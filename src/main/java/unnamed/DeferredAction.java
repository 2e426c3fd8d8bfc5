/*
 * Bundles many small deferred operations into one class. Each instance stores a kind code and two
 * untyped references, and run switches on kind, casting target and payload to whatever that branch
 * expects. invoke forwards to run, so both entry points behave alike. Most branches perform a side
 * effect and return ss4.a, while kinds 6 and 10 compute a handle position and return it as a
 * PackedOffset. Whoever creates an instance must pair each kind with matching target and payload
 * types; a mismatch shows up as a ClassCastException only when run executes.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.telnoro.R;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class DeferredAction implements ActionCallback {
    public final Object payload;
    public final Object target;
    /**
     * Chooses the run branch: values 0 to 15 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int kind;

    /**
     * Fixes kind 9, storing the context as payload and the classification as target, so run
     * launches the classification's intent.
     */
    public DeferredAction(Context context, TextClassification result) {
        this.kind = 9;
        this.payload = context;
        this.target = result;
    }

    @Override
    public final Object invoke() {
        // Both ActionCallback entry points share the one implementation in run.
        return run();
    }

    @Override
    public final Object run() {
        // both halves hold the bits of a NaN float until a position is found
        long packed = 9205357640488583168L;
        // Stays null only when a selection branch stops on an unexpected handle kind, so callers
        // of kinds 6 and 10 can receive null.
        PackedOffset value = null;
        switch (this.kind) {
            case 0: {
                MessageHost host = (MessageHost) this.target;
                String string = ((Context) this.payload).getString(R.string.voice_download);
                // Dereferences the string as a null check before it is shown.
                string.getClass();
                host.show(string);
                return ss4.a;
            }
            case 1: {
                TtsVoiceInstaller installer = (TtsVoiceInstaller) this.target;
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                installer.installVoiceData(installer.pendingLocale);
                return ss4.a;
            }
            case 2: {
                String voiceId = (String) this.target;
                MutableState statusState = (MutableState) this.payload;
                Map map = (Map) statusState.getValue();
                DownloadStatus downloaded = DownloadStatus.Downloaded;
                map.getClass();
                Map updated;
                // A new map is stored on both paths rather than the current one being mutated. An
                // empty map becomes an immutable singleton; otherwise a LinkedHashMap copy keeps
                // insertion order and adds or overwrites this voice, so {a=X} with voice b becomes
                // {a=X, b=Downloaded}.
                if (map.isEmpty()) {
                    updated = Collections.singletonMap(voiceId, downloaded);
                    updated.getClass();
                } else {
                    AbstractMap copy = new LinkedHashMap<>(map);
                    copy.put(voiceId, downloaded);
                    updated = copy;
                }
                statusState.setValue(updated);
                return ss4.a;
            }
            case 3: {
                CounterHolder holder = (CounterHolder) this.target;
                CompletionCallback callback = (CompletionCallback) this.payload;
                // The callback fires only when the counter reads exactly zero at the moment this
                // runs; any other count does nothing.
                if (((AtomicCounter) holder.counter).get() == 0) {
                    callback.onComplete();
                }
                return ss4.a;
            }
            case 4: {
                PackedSet set = (PackedSet) this.target;
                SignalReceiver receiver = (SignalReceiver) this.payload;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Index of the last metadata word scanned; with fewer than two words the set is
                // not visited at all.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    // each metadata word covers eight slots; a byte below 0x80 marks a filled slot
                    for (int group = 0; group <= lastGroup; group++) {
                        long word = metadata[group];
                        // A word is skipped when each of its bytes has the top bit set and the
                        // lowest bit clear, since then no byte is below 0x80 and no slot in that
                        // group is filled.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // For earlier groups, group - lastGroup is negative, its complement is
                            // non-negative and the shift yields 0, giving 8 slots. At the last
                            // group the difference is 0, ~0 is -1, the shift yields 1, and only 7
                            // slots are read.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((255 & word) < 128) {
                                    // The slot index is group * 8 + slot, so slot 3 of group 2
                                    // reads elements[19].
                                    receiver.receive(elements[(group << 3) + slot]);
                                }
                                // Moves the next slot's byte into the low eight bits tested above.
                                word >>= 8;
                            }
                            // A short slot count happens only at the last group, so the scan ends
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        // Reached at the last group only when that group was skipped as having no
                        // filled slot.
                        if (group == lastGroup) {
                            break;
                        }
                    }
                }
                return ss4.a;
            }
            case 5:
                ((ValueHolder2) this.target).value = ba6.a((InputSource) this.payload, Policies.DEFAULT);
                return ss4.a;
            case 6: {
                SelectionTracker tracker = (SelectionTracker) this.target;
                // Reads the size held in the state as a packed long, which is passed to
                // handlePosition.
                long size = ((PackedSize) ((MutableState) this.payload).getValue()).packed;
                SelectionBounds selection = tracker.currentSelection();
                if (selection != null) {
                    HandleType handle = tracker.draggingHandle();
                    // -1 means no handle is being dragged, which leaves packed at its NaN bits.
                    int handleIndex = handle == null ? -1 : z24.$SwitchMap$unnamed$xm1[handle.ordinal()];
                    if (handleIndex != -1) {
                        // Index 1 positions the start handle and index 2 the end handle. With no
                        // selection or no dragged handle, the NaN bits are returned as the offset.
                        if (handleIndex != 1) {
                            if (handleIndex != 2) {
                                if (handleIndex != 3) {
                                    Branches.unreachable();
                                    return value;
                                }
                                // Index 3 calls c.q with a message that cursors are unsupported
                                // and returns null; any other index goes through
                                // Branches.unreachable and also returns null.
                                c.q("SelectionContainer does not support cursor");
                                return value;
                            }
                            packed = SelectionGeometry.handlePosition(tracker, size, selection.end);
                        } else {
                            packed = SelectionGeometry.handlePosition(tracker, size, selection.start);
                        }
                    }
                }
                value = new PackedOffset(packed);
                return value;
            }
            case 7: {
                SwitchLambda switchLambda = (SwitchLambda) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.payload;
                // Removal, the emptiness check and unregistration happen under the shared lock as
                // one step relative to any other code holding that lock.
                synchronized (NetworkCallbackRegistry.lock) {
                    Map callbacks = NetworkCallbackRegistry.callbacks;
                    callbacks.remove(switchLambda);
                    // The shared callback is unregistered only when the last entry is removed, and
                    // the cached state and registered flag are cleared along with it.
                    if (callbacks.isEmpty()) {
                        WorkLogger.get().debug(ConstraintControllers.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.networkCallback);
                        NetworkCallbackRegistry.currentState = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }
                return ss4.a;
            }
            case 8: {
                StateValue newValue = (StateValue) this.target;
                ValueTracker tracker = (ValueTracker) this.payload;
                // Listeners and the waiter are notified only when the new value differs from the
                // tracker's current one; tracker.current itself is not changed here.
                if (!EqualityUtils.areEqual(newValue, tracker.current)) {
                    CollectionUpdates.applyAll(tracker.listeners, new UpdateAction(22, newValue));
                    Waiter waiter = tracker.waiter;
                    // If the waiter or its receiver is absent, only the listeners are notified.
                    if (waiter != null) {
                        SignalReceiver receiver = waiter.receiver;
                        if (receiver != null) {
                            receiver.complete(waiter, null);
                        }
                    }
                }
                return ss4.a;
            }
            case 9: {
                TextClassification textClassification = (TextClassification) this.target;
                Context context = (Context) this.payload;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 for null text, so classifications with
                // equal text share a request code.
                IntentLauncher.launch(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return ss4.a;
            }
            case 10: {
                FieldSelectionController controller = (FieldSelectionController) this.target;
                long size = ((PackedSize) ((MutableState) this.payload).getValue()).packed;
                PackedOffset dragPosition = controller.currentDragPosition();
                // Without a drag position, with empty or missing transformed text, or with no
                // dragged handle, packed keeps its NaN bits.
                if (dragPosition != null) {
                    long position = dragPosition.packed;
                    StyledText transformed = controller.transformedText();
                    if (transformed != null && transformed.text.length() != 0) {
                        HandleType handle = (HandleType) controller.draggingHandleState.getValue();
                        int handleIndex = handle == null ? -1 : ak4.$SwitchMap$unnamed$xm1[handle.ordinal()];
                        if (handleIndex != -1) {
                            long offsetBits;
                            // Indexes 1 and 2 take the high 32 bits of the packed selection, and
                            // index 3 takes the low 32 bits. For the selection (5L << 32) | 9 they
                            // give 5 and 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    Branches.unreachable();
                                    return value;
                                }
                                long range = controller.fieldValue().selection;
                                int marker = TextSpan.MARKER;
                                offsetBits = range & 4294967295L;
                            } else {
                                long range = controller.fieldValue().selection;
                                int marker = TextSpan.MARKER;
                                offsetBits = range >> 32;
                            }
                            int offset = (int) offsetBits;
                            FieldLayoutState fieldState = controller.fieldState;
                            if (fieldState != null) {
                                LayoutProxy layout = fieldState.layoutResult();
                                if (layout != null) {
                                    FieldLayoutState currentState = controller.fieldState;
                                    if (currentState != null) {
                                        StyledText original = (StyledText) currentState.textDelegate.content;
                                        if (original != null) {
                                            // The offset is mapped into the transformed text and
                                            // clamped to the delegate text's length, so an offset
                                            // of 12 on 10 characters becomes 10.
                                            int transformedOffset = RangeUtils.clampInt(controller.offsetMapping.originalToTransformed(offset), 0, original.text.length());
                                            // The high 32 bits of the layout-translated position
                                            // hold the x coordinate as float bits.
                                            float x = Float.intBitsToFloat((int) (layout.translateToLayout(position) >> 32));
                                            LayoutResult result = layout.result;
                                            ParagraphSet paragraphs = result.paragraphs;
                                            int line = paragraphs.lineForOffset(transformedOffset);
                                            float lineLeft = result.lineLeft(line);
                                            float lineRight = result.lineRight(line);
                                            // Using min and max lets the clamp work whichever of
                                            // lineLeft and lineRight is larger.
                                            float clampedX = RangeUtils.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // The position is accepted when the size is zero or
                                            // when x lies within half the width of the line's
                                            // span. With width 41, integer division gives 20, so
                                            // an x that is 25 past the line end leaves the NaN
                                            // bits.
                                            if (PackedSize.isEqual(size, 0L) || !(Math.abs(x - clampedX) > ((int) (size >> 32)) / 2)) {
                                                float lineTop = paragraphs.lineTop(line);
                                                // y is the vertical middle of the line, for example
                                                // 30 for a line running from 20 to 40.
                                                float centerY = ((paragraphs.lineBottom(line) - lineTop) / 2.0f) + lineTop;
                                                long xBits = Float.floatToRawIntBits(clampedX);
                                                // Packs clampedX into the high 32 bits and centerY
                                                // into the low 32 bits, matching how x was read from
                                                // the translated position.
                                                packed = (Float.floatToRawIntBits(centerY) & 4294967295L) | (xBits << 32);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                value = new PackedOffset(packed);
                return value;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) this.target;
                Invokable invokable = (Invokable) this.payload;
                // With CoroutineStart.UNDISPATCHED, the block runs on the caller's thread until
                // its first suspension.
                Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, new SuspendBlock(3, null, invokable), 1);
                return ss4.a;
            }
            case 12: {
                Set sessionIds = (Set) this.target;
                OlmCryptoStore olmCryptoStore = (OlmCryptoStore) this.payload;
                // Removes the "session:" key for each id; an empty set removes nothing.
                for (String sessionId : (Set<String>) sessionIds) {
                    olmCryptoStore.storage.remove("session:" + sessionId);
                }
                return ss4.a;
            }
            case 13: {
                String key = (String) this.target;
                OlmCryptoStore olmCryptoStore = (OlmCryptoStore) this.payload;
                // Only keys of exactly 64 lowercase hex characters remove their "pending:" entry,
                // because matches must cover the whole string; an uppercase or 63-character key is
                // ignored.
                Pattern pattern = Pattern.compile("[0-9a-f]{64}");
                pattern.getClass();
                key.getClass();
                if (pattern.matcher(key).matches()) {
                    olmCryptoStore.storage.remove("pending:".concat(key));
                }
                return ss4.a;
            }
            case 14: {
                SelectionViewModel viewModel = (SelectionViewModel) this.target;
                String code = ((LanguageInfo) this.payload).code;
                ObservableState state = viewModel.uiState;
                // The new code is applied only when the state already holds a non-null code and
                // Languages.findLanguage recognises the new one.
                if (((SelectionUiState) state.getValue()).code != null && Languages.findLanguage(code) != null) {
                    SelectionUiState uiState = (SelectionUiState) state.getValue();
                    state.updateState(null, SelectionUiState.copy(uiState, code, false, false, 0, false, null, 62));
                }
                return ss4.a;
            }
            case 15:
                ((Invokable) this.target).invoke((UpdateEvent) this.payload);
                return ss4.a;
            // Handles kind 16 and every other unlisted kind, treating the payload as a
            // LayoutEvent.
            default:
                ((Invokable) this.target).invoke((LayoutEvent) this.payload);
                return ss4.a;
        }
    }

    /**
     * General constructor: kind picks the run branch, and target and payload must have the types
     * that branch casts them to.
     */
    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
