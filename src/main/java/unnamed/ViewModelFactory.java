/*
 * Builds view models for a ViewModelProvider from the app graph. With kind 6 and a requested class
 * that LaunchModel can be assigned to, it returns a new LaunchModel; any other case throws
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A view-model factory over the app graph; kind 6 makes the LaunchModel. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final AppGraph graph;

    public ViewModelFactory(int kind, AppGraph graph) {
        this.kind = kind;
        this.graph = graph;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets a request for LaunchModel, or for a supertype such as ViewModel,
        // succeed.
        if (this.kind == 6 && modelClass.isAssignableFrom(LaunchModel.class)) {
            return (T) new LaunchModel(this.graph);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The extras are not used, so both overloads answer the same way.
        return create(modelClass);
    }
}
