package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Account-level state of the main screen: when the account turns out deleted, the local data is
 * wiped (AppGraph.wipeDeletedAccount) and accountDeleted turns true.
 */
public final class AppViewModel extends ViewModel {
    public final SessionManager sessionManager;
    /** AppGraph.wipeDeletedAccount, a suspend function reference. */
    public final Function1 wipeDeletedAccount;
    public final MutableStateFlow accountDeleted = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public AppViewModel(SessionManager sessionManager, Function1 wipeDeletedAccount) {
        this.sessionManager = sessionManager;
        this.wipeDeletedAccount = wipeDeletedAccount;
    }

    /** The server reported the account deleted: wipes local data in the background. */
    public final void onAccountDeleted() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineAction(this, null, 2), 3);
    }
}
