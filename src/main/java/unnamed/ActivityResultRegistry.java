package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * An activity's view of the real androidx ActivityResultRegistry: the lifecycle slot of each key
 * and the launcher each registration got from the real registry.
 */
public final class ActivityResultRegistry {
    public final androidx.activity.result.ActivityResultRegistry registry;
    public final LifecycleOwner owner;
    /** Key to LaunchSlot. */
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();
    public final LinkedHashMap<String, ActivityResultLauncher<Object>> launchers = new LinkedHashMap<>();

    public ActivityResultRegistry(androidx.activity.result.ActivityResultRegistry registry, LifecycleOwner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    /** Notes a key; its request code is assigned by the real registry when it is registered. */
    public final void registerKey(String key) {
        this.keys.add(key);
    }

    /**
     * Registers key with the real registry, bound to the owner's lifecycle: results are delivered
     * to handler while the owner is started, held until then otherwise.
     */
    @SuppressWarnings("unchecked")
    public final void register(String key, ResultHandler handler, ActivityResultContract contract) {
        ActivityResultLauncher<Object> launcher = (ActivityResultLauncher<Object>) this.registry.register(
                key, this.owner, (androidx.activity.result.contract.ActivityResultContract<Object, Object>) contract.contract, handler);
        this.launchers.put(key, launcher);
    }

    public final ActivityResultLauncher<Object> launcher(String key) {
        ActivityResultLauncher<Object> launcher = this.launchers.get(key);
        if (launcher == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key " + key);
        }
        return launcher;
    }
}
