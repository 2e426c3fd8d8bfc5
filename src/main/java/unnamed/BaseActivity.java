package unnamed;

import androidx.activity.ComponentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity base: the real androidx ComponentActivity (saved state, activity results, lifecycle,
 * view-model store, content view) with the handles its subclasses reach directly.
 */
public class BaseActivity extends ComponentActivity {
    /** The saved-state registry, reached through its controller as in androidx. */
    public final SavedStateController savedStateRegistryController =
            new SavedStateController(new ComponentRegistry(getSavedStateRegistry()));

    /** The activity-result registry of this activity. */
    public final ActivityResultRegistry activityResultRegistry =
            new ActivityResultRegistry(getActivityResultRegistry(), this);

    /** Numbers the launchers registered through activityResultRegistry ("activity_rq#N"). */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    /** This activity's lifecycle, with the holder of its lifecycle-bound coroutine scope. */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BaseActivity() {
        super();
    }

    /** The controller's view of the saved-state registry. */
    public static final class SavedStateController {
        public final ComponentRegistry registry;

        public SavedStateController(ComponentRegistry registry) {
            this.registry = registry;
        }
    }
}
