package unnamed;

import androidx.compose.runtime.Composer;

import app.telnoro.MainActivity;
import app.telnoro.TelnoroApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The root content of MainActivity's ComposeView: the captured app parts, composed by
 * ScreenRoot.Content (theme, sign-in or main screens, bottom navigation, deep links).
 */
public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    public final ThemePreference themePreference;
    public final TelnoroApp app;
    public final AppGraph graph;
    public final MainActivity activity;
    public final LaunchViewModel launchViewModel;
    public final AppViewModel appViewModel;
    public final IdentityStore identityStore;
    public final LaunchModel launchModel;

    public ScreenContent(ThemePreference themePreference, TelnoroApp app, AppGraph graph, MainActivity activity,
            LaunchViewModel launchViewModel, AppViewModel appViewModel, IdentityStore identityStore, LaunchModel launchModel) {
        this.themePreference = themePreference;
        this.app = app;
        this.graph = graph;
        this.activity = activity;
        this.launchViewModel = launchViewModel;
        this.appViewModel = appViewModel;
        this.identityStore = identityStore;
        this.launchModel = launchModel;
    }

    /**
     * Runs one action of a view model given by its SwitchedTask opcode (the sign-in's 14 submit
     * the address, 15 submit the code, 16 change the address, 17 go on once signed in).
     */
    public static void runAction(Object viewModel, int opcode) {
        new SwitchedTask(0, viewModel, viewModel.getClass(), "action", "action()V", 0, opcode).invoke();
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bits 0-1 of changed: 2 means "unchanged", so a skipping composer skips the whole root.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ScreenRoot.Content(this, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
