/*
 * Hosts the app's single Compose screen: it applies the stored theme before the activity is
 * created, turns VIEW intents into either a linked tab or a linked peer kept in Compose state, and
 * saves those two values to the instance-state bundle so they survive recreation. onCreate builds
 * three view models from the application's shared graph and hands them, with the theme and
 * identity store, to the screen content set on a ComposeView. onStart and onStop flip the graph's
 * foreground flag and start work on the application scope and on a lifecycle-bound scope.
 * applySystemBarStyle picks window bar colors for light or dark.
 */
package app.telnoro;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AccountActions;
import unnamed.AccountModelFactory;
import unnamed.ActivityResultContract;
import unnamed.ActivityResultRegistry;
import unnamed.AppGraph;
import unnamed.AppViewModel;
import unnamed.ArrayUtil;
import unnamed.Asn1Writer;
import unnamed.BaseActivity;
import unnamed.CollectionUtil;
import unnamed.ColorFunction;
import unnamed.ColorProvider;
import unnamed.ColorToken;
import unnamed.ColorTokens;
import unnamed.ColorUtil;
import unnamed.ComponentRegistry;
import unnamed.ComposeComposition;
import unnamed.ComposeDefaults;
import androidx.compose.ui.platform.ComposeView;
import unnamed.ContextListener;
import unnamed.CoroutineAction;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContext;
import unnamed.CoroutineScopes;
import unnamed.DeepLinkTarget;
import unnamed.DispatcherHolder;
import unnamed.DispatcherSet;
import unnamed.EdgeToEdgeCompat;
import unnamed.EmptyContext;
import unnamed.EmptyContextFactory;
import unnamed.EqualityUtils;
import unnamed.ExtrasProvider;
import unnamed.Failure;
import unnamed.FunctionReference;
import unnamed.IdentityStore;
import unnamed.KClass;
import unnamed.LaunchModel;
import unnamed.LaunchSlot;
import unnamed.LaunchViewModel;
import unnamed.LifecycleAction;
import unnamed.LifecycleCoroutineScope;
import unnamed.LifecycleOwnerTags;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.ModelProvider;
import androidx.compose.runtime.MutableState;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.Registration;
import unnamed.ResultHandler;
import unnamed.ResultLauncher;
import unnamed.SavedStateProvider;
import unnamed.SavedStateTags;
import unnamed.ScreenContent;
import unnamed.SessionBinding;
import unnamed.SessionManager;
import unnamed.SoundPrefs;
import unnamed.StateFlows;
import unnamed.StringUtils;
import unnamed.StyleApplier;
import unnamed.StyleImpl28;
import unnamed.StyleImpl29;
import unnamed.StyleImpl30;
import unnamed.StyleImpl35;
import unnamed.StyleView;
import unnamed.SuspendAction;
import unnamed.SystemBarStyle;
import unnamed.TextUtil;
import unnamed.ThemeMode;
import unnamed.ThemePreference;
import unnamed.ThemeSetting;
import unnamed.ThemeState;
import unnamed.ViewModelFactory;
import unnamed.ViewModelScope;
import unnamed.ViewModelScopes;
import unnamed.ViewModelStoreTags;

public final class MainActivity extends BaseActivity {

    /**
     * Raw data string of the last VIEW intent that matched no known tab; restored from
     * "linked_peer" after recreation.
     */
    public final MutableState linkedPeer;

    /**
     * Name of a DeepLinkTarget chosen from a link, saved under "linked_tab"; handleIntent only
     * ever stores the name of DeepLinkTarget.You.
     */
    public final MutableState linkedTab;

    /**
     * Launcher bound to the key registered in the constructor.
     */
    public final ResultLauncher resultLauncher;

    /** The chat selected on the main screen; null when none is open. */
    public final MutableState selectedItem = StateFlows.newState(null);

    /** Stability markers that the compiled Compose and lambda code reads. */
    public static int initMarker;
    public static int DEFAULT_MODE;
    public static int stability;
    public static int startCount;

    /**
     * Registration runs here rather than in onCreate because the result registry rejects any
     * registration once the lifecycle has reached STARTED.
     */
    public MainActivity() {
        ((ComponentRegistry) this.savedStateRegistryController.registry)
                .registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        addOnContextAvailableListener(new ContextListener(this));
        this.linkedPeer = StateFlows.newState(null);
        this.linkedTab = StateFlows.newState(null);
        // Registers the result launcher; this has to happen before the activity reaches STARTED.
        ActivityResultContract contract = new ActivityResultContract(1);
        ResultHandler handler = new ResultHandler(11);
        ActivityResultRegistry registry = activityResultRegistry;
        // Each registration takes the next counter value, so keys such as activity_rq#0 and
        // activity_rq#1 differ.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // The state comparison fails for STARTED or any later state and passes for the earlier
        // ones.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // Reuses the slot already held for this key so its earlier observers stay attached;
        // otherwise a new slot wraps this lifecycle.
        LaunchSlot slot = (LaunchSlot) containers.get(key);
        if (slot == null) {
            slot = new LaunchSlot(lifecycle);
        }
        Registration registration = new Registration(registry, key, handler, contract);
        // The registration both observes the lifecycle and is recorded in the slot's observer list
        // before the slot is stored under the key.
        slot.lifecycle.addObserver(registration);
        slot.observers.add(registration);
        containers.put(key, slot);
        this.resultLauncher = new ResultLauncher(registry, key, contract, 0);
    }

    /**
     * Order matters: the theme preference is applied before super.onCreate so the activity is
     * created under it, and the intent is parsed only on a fresh launch; a recreation restores the
     * two linked values instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TelnoroApp application = (TelnoroApp) getApplication();
        AppGraph appGraph = application.getGraph();
        SessionManager sessionManager = appGraph.sessionManager;
        IdentityStore identityStore = appGraph.identityStore;
        ThemePreference themePreference = application.themePreference;
        if (themePreference == null) {
            EqualityUtils.throwUninitialized("themePreference");
            // Reached only if the call above returns; either way onCreate stops when the
            // application never assigned themePreference.
            throw null;
        }
        themePreference.apply();
        super.onCreate(savedInstanceState);
        // 1048576 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, so a launch from recents does not
        // replay an old link.
        if (savedInstanceState == null && (getIntent().getFlags() & 1048576) == 0) {
            Intent it = getIntent();
            handleIntent(it);
        } else {
            // This branch also covers a history launch without a bundle, which sets both values to
            // null.
            String string = savedInstanceState != null ? savedInstanceState.getString("linked_peer") : null;
            this.linkedPeer.setValue(string);
            String string2 = savedInstanceState != null ? savedInstanceState.getString("linked_tab") : null;
            this.linkedTab.setValue(string2);
        }
        ThemeSetting theme = (ThemeSetting) themePreference.settings.state.getValue();
        // uiMode & 48 keeps the night-mode bits, and 32 means the system is in night mode.
        boolean dark = (getResources().getConfiguration().uiMode & 48) == 32;
        // Ordinal 0 follows the system, 1 forces light, 2 forces dark.
        int ordinal = theme.ordinal();
        // With ordinal 0 the value read from uiMode stands; for example setting 2 gives dark even
        // when uiMode reports day.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // If the helper returns, onCreate stops here before any content is set.
                    ResultHandler.noWhenBranchMatched();
                    return;
                }
                dark = true;
            } else {
                dark = false;
            }
        }
        Window window = getWindow();
        ThemeMode style = (ThemeMode) ((ThemeState) application.lazyThemeState.getValue()).settings.state.getValue();
        // A CLASSIC style picks the classic pair and any other style the modern pair; only the
        // chosen scheme's background is used here, painted on the window.
        ColorToken scheme = style == ThemeMode.CLASSIC
                ? (dark ? ColorTokens.classicDark : ColorTokens.classicLight)
                : (dark ? ColorTokens.modernDark : ColorTokens.modernLight);
        int color = ColorUtil.toArgb(scheme.background);
        window.setBackgroundDrawable(new ColorDrawable(color));
        applySystemBarStyle(dark);
        // The graph's suspending logout and resumePendingAccountWipe are wrapped as one-argument
        // functions, the argument being the continuation, and passed to SessionBinding.
        FunctionReference functionReference = new FunctionReference(1, appGraph, AppGraph.class, "logout", "logout(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 11);
        FunctionReference functionReference2 = new FunctionReference(1, appGraph, AppGraph.class, "resumePendingAccountWipe", "resumePendingAccountWipe(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 12);
        AccountActions accountActions = new AccountActions(appGraph, 16);
        MessageFetchTaskHolder:
        {
        }
        unnamed.MessageFetchTask messageFetchTask = new unnamed.MessageFetchTask(28);
        SessionBinding sessionBinding = new SessionBinding(sessionManager, accountActions, messageFetchTask, functionReference, functionReference2);
        // Each model is fetched from this activity's view-model store under the standard default
        // key plus the class's qualified name.
        ModelProvider launchProvider = new ModelProvider(getViewModelStore(), sessionBinding, ExtrasProvider.defaultExtras(this));
        KClass launchClass = Reflection.classOf(LaunchViewModel.class);
        String launchName = launchClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot be used as a view
        // model.
        if (launchName == null) {
            Preconditions.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        LaunchViewModel launchViewModel = (LaunchViewModel) launchProvider.get(launchClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(launchName));
        ViewModelFactory factory = new ViewModelFactory(6, appGraph);
        ModelProvider launchModelProvider = new ModelProvider(getViewModelStore(), factory, ExtrasProvider.defaultExtras(this));
        KClass launchModelClass = Reflection.classOf(LaunchModel.class);
        String launchModelName = launchModelClass.getQualifiedName();
        if (launchModelName == null) {
            Preconditions.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        LaunchModel launchModel = (LaunchModel) launchModelProvider.get(launchModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(launchModelName));
        // Starts the LaunchModel's work in the model's own scope rather than in the activity's
        // lifecycle scope.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(launchModel), null, null, new CoroutineAction(launchModel, null, 5), 3);
        FunctionReference functionReference3 = new FunctionReference(1, appGraph, AppGraph.class, "wipeDeletedAccount", "wipeDeletedAccount(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10);
        AccountModelFactory accountModelFactory = new AccountModelFactory(5, sessionManager, functionReference3);
        ModelProvider appProvider = new ModelProvider(getViewModelStore(), accountModelFactory, ExtrasProvider.defaultExtras(this));
        KClass appModelClass = Reflection.classOf(AppViewModel.class);
        String appModelName = appModelClass.getQualifiedName();
        if (appModelName == null) {
            Preconditions.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        AppViewModel appViewModel = (AppViewModel) appProvider.get(appModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(appModelName));
        // All three models, the theme preference and the identity store meet in ScreenContent, the
        // root of the composition.
        ScreenContent screenContent = new ScreenContent(themePreference, application, appGraph, this, launchViewModel, appViewModel, identityStore, launchModel);
        ComposeComposition composition = new ComposeComposition(screenContent, true, -1778936262);
        // If the content frame already holds a ComposeView, only its content is replaced and the
        // owner tags below are skipped.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(composition);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composition);
        View decorView = getWindow().getDecorView();
        // Compose looks up lifecycle, view-model-store and saved-state owners from the view tree;
        // each tag is set only when missing, so an owner already present is kept.
        if (LifecycleOwnerTags.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreTags.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateTags.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ComposeDefaults.layoutParams);
    }

    /**
     * setIntent before parsing keeps getIntent current; handleIntent then swaps in a data-less
     * copy once it has consumed the link.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // Dereferences the argument so a null intent fails here.
        intent.getClass();
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        // Null values are left out of the bundle; on restore getString then yields null, matching
        // the unset state.
        String it = (String) this.linkedPeer.getValue();
        if (it != null) {
            outState.putString("linked_peer", it);
        }
        String it2 = (String) this.linkedTab.getValue();
        if (it2 != null) {
            outState.putString("linked_tab", it2);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        TelnoroApp application = (TelnoroApp) getApplication();
        AppGraph appGraph = application.getGraph();
        // inForeground is set true here and false in onStop, bracketing the period the activity is
        // started.
        appGraph.inForeground = true;
        ViewModelScope applicationScope = appGraph.applicationScope;
        // Both tasks run in the graph's application scope, not in this activity's lifecycle scope.
        CoroutineBuilders.launch(applicationScope, null, null, new SuspendAction(appGraph, null, 4), 3);
        CoroutineBuilders.launch(applicationScope, null, null, new SuspendAction(appGraph, null, 5), 3);
        // Reads the "message_sound" preference on every start, defaulting to on when it was never
        // set.
        SoundPrefs.setEnabled(getApplicationContext().getSharedPreferences("notifications", 0).getBoolean("message_sound", true));
        // Any notification the app has shown is cleared once the activity starts.
        getSystemService(NotificationManager.class).cancelAll();
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        Asn1Writer scopeRef = lifecycle.scopeRef;
        LifecycleCoroutineScope scope;
        // Lazily installs the lifecycle-bound scope; another thread may install one first.
        outer:
        while (true) {
            scope = (LifecycleCoroutineScope) ((AtomicReference) scopeRef.reference).get();
            if (scope != null) {
                break;
            }
            EmptyContext job = EmptyContextFactory.create();
            CoroutineContext context = CoroutineScopes.combine(job, DispatcherSet.instance.immediate);
            scope = new LifecycleCoroutineScope(lifecycle, context);
            AtomicReference reference = (AtomicReference) scopeRef.reference;
            do {
                // compareAndSet installs this scope only while the slot is empty; the inner loop
                // retries while it stays empty, and if another thread won, the outer loop reads
                // and uses that scope, so the lifecycle action is launched only by the thread that
                // installed it.
                if (reference.compareAndSet(null, scope)) {
                    CoroutineBuilders.launch(scope, DispatcherSet.instance.immediate, null, new LifecycleAction(scope, null, 3), 2);
                    break outer;
                }
            } while (reference.get() == null);
        }
        // This task runs in the lifecycle-bound scope on the DispatcherHolder context.
        CoroutineBuilders.launch(scope, DispatcherHolder.context, null, new SuspendAction(appGraph, null, 11), 2);
    }

    @Override
    public final void onStop() {
        TelnoroApp application = (TelnoroApp) getApplication();
        // Cleared before super.onStop, so the flag is already false while the activity finishes
        // stopping.
        application.getGraph().inForeground = false;
        super.onStop();
    }

    /**
     * Only VIEW intents with data are handled; any other intent leaves both linked values
     * untouched.
     */
    public final void handleIntent(Intent intent) {
        if (EqualityUtils.areEqual(intent.getAction(), "android.intent.action.VIEW") && intent.getData() != null) {
            String dataString = intent.getDataString();
            if (dataString == null) {
                dataString = "";
            }
            Object parsed;
            try {
                // A malformed link becomes a Failure and then a null URI, which sends the raw
                // string to linkedPeer.
                parsed = new URI(dataString);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            DeepLinkTarget target;
            if (uri != null) {
                // Link segment: the host of a bare app-scheme link, or the path of a web link.
                String segment;
                found: {
                    // App-scheme links whose path is empty after trimming slashes use the host,
                    // e.g. a host of settings gives settings; with a non-empty path they fall
                    // through and, not being https, get no segment.
                    if (StringUtils.equalsIgnoreCase(uri.getScheme(), "telnoro")) {
                        String path = uri.getPath();
                        if (TextUtil.trim(path != null ? path : "", '/').length() == 0) {
                            segment = uri.getHost();
                            break found;
                        }
                    }
                    // Web links count only for the two listed hosts, compared in lower case; the
                    // path minus outer slashes is the segment, so /profile/ gives profile while
                    // /profile/x gives profile/x, which matches no name.
                    if (StringUtils.equalsIgnoreCase(uri.getScheme(), "https")) {
                        Iterable hosts = (Iterable) ArrayUtil.asList(new String[]{"messenger.example", "www.messenger.example"});
                        String host = uri.getHost();
                        String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
                        if (CollectionUtil.contains(hosts, lowerHost)) {
                            segment = TextUtil.trim(uri.getPath(), '/');
                        } else {
                            segment = null;
                        }
                    } else {
                        segment = null;
                    }
                }
                // The lower-cased segment is matched against settings, profile and you, and each
                // of them opens the You target.
                Iterable names = (Iterable) ArrayUtil.asList(new String[]{"settings", "profile", "you"});
                String lowerSegment = segment != null ? segment.toLowerCase(Locale.ROOT) : null;
                if (CollectionUtil.contains(names, lowerSegment)) {
                    target = DeepLinkTarget.You;
                } else {
                    target = null;
                }
            } else {
                target = null;
            }
            // Any unmatched link, including a valid URI with an unknown segment, is stored whole
            // as the peer link.
            if (target != null) {
                this.linkedTab.setValue(target.name());
            } else {
                this.linkedPeer.setValue(intent.getDataString());
            }
            // Replaces the stored intent with a copy without data, so a later handleIntent on
            // getIntent() finds no data and does nothing.
            setIntent(new Intent(intent).setData(null));
        }
    }

    /**
     * Picks light or dark bar colors, chooses the edge-to-edge implementation once by API level
     * and caches it in EdgeToEdgeCompat.impl, then applies it.
     */
    public final void applySystemBarStyle(boolean dark) {
        ColorFunction colorFunction = dark ? new ColorFunction(2, new ColorProvider(18)) : new ColorFunction(1, new ColorProvider(17));
        View view = getWindow().getDecorView();
        view.getClass();
        SystemBarStyle systemBarStyle2 = EdgeToEdgeCompat.impl;
        if (systemBarStyle2 == null) {
            // Checked from newest to oldest, so e.g. API 31 gets StyleImpl30 and anything below 28
            // gets the base style.
            if (Build.VERSION.SDK_INT >= 35) {
                systemBarStyle2 = new StyleImpl35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                systemBarStyle2 = new StyleImpl30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                systemBarStyle2 = new StyleImpl29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                systemBarStyle2 = new StyleImpl28();
            } else {
                systemBarStyle2 = new SystemBarStyle();
            }
            EdgeToEdgeCompat.impl = systemBarStyle2;
        }
        SystemBarStyle impl = systemBarStyle2;
        StyleApplier applier = new StyleApplier(impl, colorFunction, colorFunction, this, view);
        ViewGroup parent = (ViewGroup) view;
        // Adds a hidden marker view once, tagged with the style implementation.
        int index = 0;
        while (true) {
            if (index < parent.getChildCount()) {
                int next = index + 1;
                View child = parent.getChildAt(index);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                // A child tagged with a SystemBarStyle means the marker was added by an earlier
                // call, so repeated calls add no second view.
                if ((child.getTag() instanceof SystemBarStyle)) {
                    break;
                } else {
                    index = next;
                }
            } else {
                Context context = parent.getContext();
                StyleView styleView = new StyleView(applier, context);
                styleView.setTag(impl);
                // 8 is View.GONE, so the marker takes no space, and setWillNotDraw keeps it from
                // drawing.
                styleView.setVisibility(8);
                styleView.setWillNotDraw(true);
                parent.addView(styleView);
                break;
            }
        }
        // The applier runs at once for the current colors; the implementation then applies its
        // settings to the window.
        applier.run();
        Window window = getWindow();
        window.getClass();
        impl.applyTo(window);
    }
}
