package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A ViewModelProvider over a store, a factory and creation extras. */
public final class ModelProvider {
    public final ViewModelProvider provider;

    public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** The view model stored under key, created by the factory when the store has none. */
    @SuppressWarnings("unchecked")
    public final ViewModel get(KClass modelClass, String key) {
        return this.provider.get(key, (Class<ViewModel>) modelClass.javaClass);
    }
}
