package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether a session is signed in, for the root screen. On creation it finishes an account wipe
 * left pending; signOut ends the session. refresh re-reads the stored session (after a sign-in).
 */
public final class LaunchViewModel extends ViewModel {
    public final SessionManager sessionManager;
    /** Hands out the chat engine. */
    public final ActionCallback chatSyncProvider;
    public final Function0 clock;
    /** AppGraph.logout, a suspend function reference. */
    public final Function1 logoutAction;
    /** AppGraph.resumePendingAccountWipe, a suspend function reference. */
    public final Function1 resumeWipeAction;

    public final MutableStateFlow signedIn;
    /** Time (ms) of the last session check. */
    public volatile long checkedAt;

    public LaunchViewModel(SessionManager sessionManager, ActionCallback chatSyncProvider, Function0 clock,
            Function1 logoutAction, Function1 resumeWipeAction) {
        this.sessionManager = sessionManager;
        this.chatSyncProvider = chatSyncProvider;
        this.clock = clock;
        this.logoutAction = logoutAction;
        this.resumeWipeAction = resumeWipeAction;
        this.signedIn = StateFlowKt.MutableStateFlow(Boolean.valueOf(isSignedIn()));
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineAction(this, null, 0), 3);
    }

    private boolean isSignedIn() {
        this.checkedAt = ((Number) this.clock.invoke()).longValue();
        return this.sessionManager.currentIdentity() != null;
    }

    /** Re-reads whether a session is stored. */
    public final void refresh() {
        this.signedIn.setValue(Boolean.valueOf(isSignedIn()));
    }

    /** Signs out in the background and then shows the signed-out screens. */
    public final void signOut() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineAction(this, null, 1), 3);
    }
}
