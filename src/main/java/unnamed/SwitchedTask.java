/*
 * Bound function reference whose opcode picks one of 26 branches to run against the bound
 * receiver. Each branch casts the receiver to the type it needs, so opcode and receiver type must
 * agree or a ClassCastException follows. Many branches read an ObservableState, act only when it
 * is not busy, write an updated copy and launch a coroutine; others schedule outbox work, read a
 * token or push focus states to listeners.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.focus.FocusStateImpl;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchedTask extends BoundFunctionReference implements ActionCallback {

    /**
     * Chooses the branch get() runs; 0 to 24 are matched explicitly and any other value takes the
     * default branch.
     */
    public final int opcode;

    /**
     * Arguments reach the superclass reordered, with flags before scopeClass and receiver.
     */
    public SwitchedTask(int arity, Object receiver, Class scopeClass, String name, String signature, int flags, int opcode) {
        super(arity, flags, scopeClass, receiver, name, signature);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        // invoke and get share one path, so both give the same result for a given opcode.
        return get();
    }

    @Override
    public final Object get() {
        try {
            // Step constants, the false default for case 9, the null default for case 0 and Unit
            // for side-effect cases are set up before the switch for all branches to share.
            FlowStep confirmStep = FlowStep.Confirm;
            FlowStep cleanupStep = FlowStep.Cleanup;
            FlowStep codeStep = FlowStep.Code;
            boolean matches = false;
            Object result = null;
            kotlin.Unit unit = UnitValue.INSTANCE;
            Object receiver = this.receiver;
            switch (opcode) {
                // Case 0: on API 30 and up the view is configured first; on API 29 and up its
                // ContentCaptureSession, if any, is wrapped with the view in a new helper. Below
                // API 29 or without a session the result is null.
                case 0: {
                    View view = (View) receiver;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30) {
                        ViewApi30.configure(view);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = ViewApi29.getContentCaptureSession(view);
                        if (session != null) {
                            result = new ObfuscatedHelper(19, session, view, false);
                        }
                    }
                    return result;
                }
                // Cases 1, 4 and 5 all schedule outbox work on the AppGraph and return Unit.
                case 1:
                    ((AppGraph) receiver).scheduleOutbox();
                    return unit;
                // Cases 2 and 3 both return the TokenRefresher's cached token.
                case 2: {
                    TokenRefresher refresher = (TokenRefresher) receiver;
                    return refresher.getCachedToken();
                }
                case 3:
                    return ((TokenRefresher) receiver).getCachedToken();
                case 4:
                    ((AppGraph) receiver).scheduleOutbox();
                    return unit;
                case 5:
                    ((AppGraph) receiver).scheduleOutbox();
                    return unit;
                case 6:
                    return ((ValueSource) receiver).read();
                // Case 7 pushes fresh states to listeners queued in eventNodes; focusTargets holds
                // targets to re-check. Listeners on the active target's ancestor path get the
                // target's state or ActiveParent, and the rest get Inactive. Both sets are emptied
                // and scheduled reset at the end.
                case 7: {
                    FocusInvalidator invalidator = (FocusInvalidator) receiver;
                    MutableScatterSet ancestors = invalidator.focusTargets;
                    MutableScatterSet descendants = invalidator.eventNodes;
                    FocusController node = invalidator.controller;
                    FocusTarget focusTarget = node.activeTarget();
                    FocusStateImpl refreshState = FocusStateImpl.Inactive;
                    // With no active target every queued listener is told Inactive; an active but
                    // unattached target skips both sweeps and goes straight to the clear-focus
                    // check.
                    if (focusTarget == null) {
                        // Visits every occupied slot of the set, eight metadata bytes per group.
                        Object[] elements = descendants.elements;
                        long[] metadata = descendants.metadata;
                        // The last metadata word is never read; fewer than two words means nothing
                        // to visit.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slot = metadata[group];
                                // Groups failing this test are skipped without reading their
                                // bytes; in the others each byte below 128 marks a full slot.
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for each group before lastIndex and 7 for lastIndex
                                    // itself, since the shifted sign bit is 1 only when group -
                                    // lastIndex is not negative; with lastIndex 1, group 0 reads 8
                                    // bytes and group 1 reads 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int j = 0; j < count; j++) {
                                        // The low byte is the current slot and its element sits at
                                        // group*8 + j, so group 1, j 2 is element 10.
                                        if ((slot & 0xffL) < 128L) {
                                            ((FocusStateListener) elements[(group << 3) + j]).onFocusChanged(refreshState);
                                        }
                                        slot >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan after it.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                // Also ends the scan when the last group was skipped by the test
                                // above.
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (focusTarget.attached) {
                        // A target also queued in focusTargets is invalidated before its state is
                        // read.
                        if (ancestors.contains(focusTarget)) {
                            focusTarget.invalidateFocus();
                        }
                        FocusStateImpl state = focusTarget.focusStatus();
                        if (!focusTarget.node.attached) {
                            Checks.fail("visitAncestors called on an unattached node");
                        }
                        UiNode current = focusTarget.node;
                        // The walk starts at the target's own node inside its layout node, then
                        // climbs through parent layouts.
                        TreeNode layout = NodeLookup.requireTreeNode(focusTarget);
                        int activeCount = 0;
                        while (layout != null) {
                            // Layouts whose head aggregate kindSet shares no bits with 0x1400 are
                            // passed over without walking their node chain.
                            if ((layout.nodes.head.aggregateKindSet & 0x1400) != 0) {
                                for (; current != null; current = current.parent) {
                                    int kindSet = current.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        // activeCount counts 0x400 nodes from the target upward;
                                        // if the target has the bit it gets count 1 and its own
                                        // state, and a listener at or above a second such node
                                        // gets ActiveParent.
                                        if ((kindSet & 0x400) != 0) {
                                            activeCount++;
                                        }
                                        if (current instanceof FocusStateListener && descendants.contains(current)) {
                                            if (activeCount <= 1) {
                                                ((FocusStateListener) current).onFocusChanged(state);
                                            } else {
                                                ((FocusStateListener) current).onFocusChanged(FocusStateImpl.ActiveParent);
                                            }
                                            // Removed so the final sweep does not overwrite its
                                            // state with Inactive.
                                            descendants.remove(current);
                                        }
                                    }
                                }
                            }
                            // Moves to the parent layout and resumes at the tail of its node list;
                            // with no parent, current becomes null and the loop ends.
                            layout = layout.parentNode();
                            if (layout != null) {
                                NodeList nodes = layout.nodes;
                                if (nodes != null) {
                                    current = nodes.tail;
                                    continue;
                                }
                            }
                            current = null;
                        }
                        // Listeners still queued, those not on the ancestor path, are told
                        // Inactive.
                        Object[] elements = descendants.elements;
                        long[] metadata = descendants.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slot = metadata[group];
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int j = 0; j < count; j++) {
                                        if ((slot & 0xffL) < 128L) {
                                            ((FocusStateListener) elements[(group << 3) + j]).onFocusChanged(refreshState);
                                        }
                                        slot >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }

                    // activeTarget is read again after the listeners ran; focus is cleared when
                    // there is none or the root reports Inactive.
                    if (node.activeTarget() == null || node.root.focusStatus() == refreshState) {
                        node.clearFocus();
                    }

                    ancestors.clear();
                    descendants.clear();
                    invalidator.scheduled = false;
                    return unit;
                }
                case 8:
                    // Case 8 resolves the FocusHolder's target through FocusTarget.resolve.
                    return FocusTarget.resolve(((FocusHolder) receiver).target);
                case 9: {
                    // Case 9 is true only when an account is stored and equals the accountId of
                    // the session found through the token refresher; a missing session compares
                    // null with the stored account.
                    AppGraph host = (AppGraph) receiver;
                    String storedAccount = host.accountStore.current();
                    if (storedAccount != null) {
                        Session session = Sessions.find(host.tokenRefresher);
                        matches = EqualityUtils.areEqual(session != null ? session.accountId : null, storedAccount);
                    }
                    return matches;
                }
                case 10: {
                    // Cases 10 to 12, 18 and 19 drive the step flow and act only on a non-busy
                    // FlowState at the expected step. Case 10, at Confirm or Cleanup, writes a
                    // busy copy before launching StepTask, so the state is busy before the
                    // coroutine starts.
                    StepFlowViewModel viewModel = (StepFlowViewModel) receiver;
                    FlowState value = (FlowState) viewModel.stateSource.flow.getValue();
                    if (!value.busy && ListOps.listOf(new FlowStep[]{confirmStep, cleanupStep}).contains(value.step)) {
                        viewModel.state.updateState(null, FlowState.copy(value, null, null, true, null, 3));
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new StepTask(value, viewModel, null, 1), 3);
                    }
                    return unit;
                }
                case 11: {
                    StepFlowViewModel viewModel = (StepFlowViewModel) receiver;
                    FlowState value = (FlowState) viewModel.stateSource.flow.getValue();
                    // Case 11 moves Confirm to Code with the busy flag false.
                    if (!value.busy && value.step == confirmStep) {
                        viewModel.state.updateState(null, FlowState.copy(value, FlowStep.Code, null, false, null, 6));
                    }
                    return unit;
                }
                case 12: {
                    StepFlowViewModel viewModel = (StepFlowViewModel) receiver;
                    ObservableState flow = viewModel.stateSource.flow;
                    // Case 12 replaces a non-busy Cleanup state with a fresh FlowState at Done.
                    if (((FlowState) flow.getValue()).step == cleanupStep && !((FlowState) flow.getValue()).busy) {
                        viewModel.state.updateState(null, new FlowState(FlowStep.Done, null, 14));
                    }
                    return unit;
                }
                case 13: {
                    // Case 13 launches a SuspendTask given a new SwitchedTask on the same AppGraph
                    // with opcode 5, so invoking that callback runs scheduleOutbox.
                    AppGraph holder = (AppGraph) receiver;
                    CoroutineScope scope = holder.scope;
                    PreKeySync preKeyManager = holder.preKeySync;
                    ChatSync chatSync = holder.getChatSync();
                    SwitchedTask continuation = new SwitchedTask(0, holder, AppGraph.class, "scheduleOutbox", "scheduleOutbox()V", 0, 5);
                    Coroutines.launch(scope, null, null, new SuspendTask(preKeyManager, chatSync, continuation, null, 17), 3);
                    return unit;
                }
                case 14: {
                    // Cases 14 to 17 drive sign-in. Case 14 acts only on a non-busy
                    // AddressInputState: an address that fails normalization is marked INVALID,
                    // otherwise the state is replaced using the normalized form and SignInTask
                    // variant 0 is launched with it.
                    SignInViewModel osValue = (SignInViewModel) receiver;
                    ObservableState flow = osValue.state;
                    Object value = flow.getValue();
                    AddressInputState input;
                    if (value instanceof AddressInputState) {
                        input = (AddressInputState) value;
                    } else {
                        input = null;
                    }

                    if (input != null && !input.busy) {
                        String normalized = InputValidation.normalizeAddress(input.address);
                        if (normalized == null) {
                            flow.updateState(null, AddressInputState.copy(input, null, AddressError.INVALID, 3));
                        } else {
                            flow.updateState(null, new AddressInputState(normalized, true, null));
                            Coroutines.launch(ViewModelScopes.scopeOf(osValue), null, null, new SignInTask(osValue, normalized, null, 0), 3);
                        }
                    }

                    return unit;
                }
                case 15: {
                    SignInViewModel osValue = (SignInViewModel) receiver;
                    ObservableState flow = osValue.state;
                    Object value = flow.getValue();
                    CodeInputState codeState;
                    if (value instanceof CodeInputState) {
                        codeState = (CodeInputState) value;
                    } else {
                        codeState = null;
                    }

                    // Case 15 checks the trimmed code against CODE_PATTERN; a mismatch sets
                    // CodeError.INVALID, a match writes the copy and launches SignInTask variant 1
                    // with the state read before that write.
                    if (codeState != null && !codeState.busy) {
                        String code = codeState.code;
                        if (!InputValidation.CODE_PATTERN.matches(StringOps.trim(code).toString())) {
                            flow.updateState(null, CodeInputState.copy(codeState, null, false, CodeError.INVALID, 7));
                        } else {
                            flow.updateState(null, CodeInputState.copy(codeState, null, true, null, 3));
                            Coroutines.launch(ViewModelScopes.scopeOf(osValue), null, null, new SignInTask(osValue, codeState, null, 1), 3);
                        }
                    }

                    return unit;
                }
                case 16: {
                    ObservableState flow = ((SignInViewModel) receiver).state;
                    Object value = flow.getValue();
                    CodeInputState codeState;
                    if (value instanceof CodeInputState) {
                        codeState = (CodeInputState) value;
                    } else {
                        codeState = null;
                    }

                    // Case 16 steps back to an AddressInputState with the same address, busy or
                    // not; other states are left unchanged.
                    if (codeState != null) {
                        flow.updateState(null, new AddressInputState(codeState.address, null, 6));
                    }

                    return unit;
                }
                case 17: {
                    SignInViewModel osValue = (SignInViewModel) receiver;
                    // Case 17 launches ScopedTask only in SignedInState.
                    if (osValue.state.getValue() instanceof SignedInState) {
                        Coroutines.launch(ViewModelScopes.scopeOf(osValue), null, null, new ScopedTask(osValue, null, 8), 3);
                    }

                    return unit;
                }
                case 18: {
                    StepFlowViewModel viewModel = (StepFlowViewModel) receiver;
                    FlowState value = (FlowState) viewModel.stateSource.flow.getValue();
                    // Case 18, at Explanation or Code, marks the state busy before launching
                    // StepTask.
                    if (!value.busy && ListOps.listOf(new FlowStep[]{FlowStep.Explanation, codeStep}).contains(value.step)) {
                        viewModel.state.updateState(null, FlowState.copy(value, null, null, true, null, 3));
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new StepTask(viewModel, value, null), 3);
                    }

                    return unit;
                }
                case 19: {
                    StepFlowViewModel viewModel = (StepFlowViewModel) receiver;
                    FlowState value = (FlowState) viewModel.stateSource.flow.getValue();
                    if (!value.busy && value.step == codeStep) {
                        ObservableState state = viewModel.state;
                        String code = value.code;
                        // Case 19: a trimmed code failing CODE_PATTERN stays at Code with
                        // FlowError.MissingCode; a valid one moves to Confirm.
                        state.updateState(null,
                                !InputValidation.CODE_PATTERN.matches(StringOps.trim(code).toString())
                                        ? FlowState.copy(value, null, null, false, FlowError.MissingCode, 7)
                                        : FlowState.copy(value, FlowStep.Confirm, null, false, null, 6));
                    }

                    return unit;
                }
                case 20: {
                    ConnectionService node = (ConnectionService) receiver;
                    CoroutineScope scope = node.coroutineScope;
                    // Case 20 needs coroutineScope and connectionManager set, else
                    // throwUninitialized throws. The scope is cancelled before stop() and the
                    // channel closed last.
                    if (scope == null) {
                        EqualityUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }

                    ScopeOps.cancel(scope, null);
                    node.stop();
                    ConnectionManager connectionManager = node.connectionManager;
                    if (connectionManager == null) {
                        EqualityUtils.throwUninitialized("connectionManager");
                        throw null;
                    }

                    connectionManager.channel.close();
                    return unit;
                }
                // Cases 21 and 23 call complete() on the SelectionViewModel.
                case 21:
                    ((SelectionViewModel) receiver).complete();
                    return unit;
                case 22: {
                    SelectionViewModel viewModel = (SelectionViewModel) receiver;
                    ObservableState state = viewModel.uiState;
                    String value = ((SelectionUiState) state.getValue()).code;
                    // Case 22 needs a code and no selection in progress. A code equal to the
                    // repository's selected value completes at once; otherwise a copy with
                    // attempts raised by one, 2 becoming 3, is written before ResumableTask
                    // launches.
                    if (value != null && !((SelectionUiState) state.getValue()).isSelecting) {
                        if (value.equals(viewModel.repository.selected())) {
                            viewModel.complete();
                        } else {
                            state.updateState(null,
                                    SelectionUiState.copy((SelectionUiState) state.getValue(), null, true, false,
                                            ((SelectionUiState) state.getValue()).attempts + 1, false, null, 32));
                            Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ResumableTask(viewModel, value, null, 28), 3);
                        }
                    }

                    return unit;
                }
                case 23:
                    ((SelectionViewModel) receiver).complete();
                    return unit;
                case 24: {
                    ObservableState state = ((SelectionViewModel) receiver).uiState;
                    // Case 24 writes a copy with the count reset to 0.
                    state.updateState(null, SelectionUiState.copy((SelectionUiState) state.getValue(), null, false, false, 0, false, null, 31));
                    return unit;
                }
                default: {
                    SelectionViewModel viewModel = (SelectionViewModel) receiver;
                    ObservableState state = viewModel.uiState;
                    // Any other opcode: unless a selection is in progress, copy the repository's
                    // selected value into the state with the count reset to 0.
                    if (!((SelectionUiState) state.getValue()).isSelecting) {
                        state.updateState(null,
                                SelectionUiState.copy((SelectionUiState) state.getValue(), viewModel.repository.selected(), false, false, 0, false, null, 62));
                    }

                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown leaves get() with its original type, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
