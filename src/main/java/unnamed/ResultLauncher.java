/*
 * Launches for one registered key by looking up the registry's launcher for that key on each call,
 * and unregisters by removing that launcher from registry.launchers.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher of one registered key; it launches through the real registry's launcher. */
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;
    public final int kind;

    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // The launcher is looked up each time rather than stored, so launch always uses the one
        // currently held for key.
        this.registry.launcher(this.key).launch(input, options);
    }

    @Override
    public void unregister() {
        // The launcher is removed before it is unregistered. A second unregister call then finds
        // nothing and does nothing.
        ActivityResultLauncher<Object> launcher = this.registry.launchers.remove(this.key);
        if (launcher != null) {
            launcher.unregister();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public androidx.activity.result.contract.ActivityResultContract<Object, ?> getContract() {
        // This unwraps the androidx contract held in contract.contract. The cast is unchecked.
        return (androidx.activity.result.contract.ActivityResultContract<Object, ?>) this.contract.contract;
    }
}
