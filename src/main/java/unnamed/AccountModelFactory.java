/*
 * Creates view models for ViewModelProvider. Only kind 5 with a requested class that AppViewModel
 * can be assigned to yields a model, built from sessionManager and action. Every other request
 * throws IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** A view-model factory over the session; kind 5 makes the AppViewModel. */
public final class AccountModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final SessionManager sessionManager;
    public final Function1 action;

    public AccountModelFactory(int kind, SessionManager sessionManager, Function1 action) {
        this.kind = kind;
        this.sessionManager = sessionManager;
        this.action = action;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets a request for AppViewModel or any of its supertypes succeed.
        if (this.kind == 5 && modelClass.isAssignableFrom(AppViewModel.class)) {
            return (T) new AppViewModel(this.sessionManager, this.action);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
