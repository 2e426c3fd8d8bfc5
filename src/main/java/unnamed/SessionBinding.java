/*
 * A ViewModelProvider factory that builds LaunchViewModel from the five values it was constructed
 * with: the session manager, a chat-sync callback, a clock and two one-argument functions for
 * logout and for resuming a wipe. Both create overloads end in the same path; the one taking
 * CreationExtras ignores them.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The factory of LaunchViewModel: binds it to the session and the graph's sign-out functions. */
public final class SessionBinding implements ViewModelProvider.Factory {
    public final SessionManager sessionManager;
    public final ActionCallback chatSyncProvider;
    public final Function0 clock;
    public final Function1 logoutAction;
    public final Function1 resumeWipeAction;

    public SessionBinding(SessionManager sessionManager, ActionCallback chatSyncProvider, Function0 clock,
            Function1 logoutAction, Function1 resumeWipeAction) {
        this.sessionManager = sessionManager;
        this.chatSyncProvider = chatSyncProvider;
        this.clock = clock;
        this.logoutAction = logoutAction;
        this.resumeWipeAction = resumeWipeAction;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets through a request for LaunchViewModel or any of its supertypes;
        // any other class, such as an unrelated ViewModel, gets IllegalArgumentException.
        if (!modelClass.isAssignableFrom(LaunchViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
        }
        return (T) new LaunchViewModel(this.sessionManager, this.chatSyncProvider, this.clock,
                this.logoutAction, this.resumeWipeAction);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
