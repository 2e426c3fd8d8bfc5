/*
 * Sends every launch, and every contract lookup, through the held LauncherHolder at call time. The
 * contract comes from holder.launcher on each call, so this launcher object can stay fixed while
 * it follows whatever launcher the holder has then.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher a composition keeps: it launches through the launcher registered for it now. */
public final class ManagedLauncher extends ActivityResultLauncher<Object> {
    private final LauncherHolder holder;

    public ManagedLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        holder.launch(input, options);
    }

    @Override
    public void unregister() {
        // Callers cannot unregister this launcher; the call always throws.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public ActivityResultContract getContract() {
        return holder.launcher.getContract();
    }
}
