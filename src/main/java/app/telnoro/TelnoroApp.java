/*
 * Builds the shared AppGraph and theme preference in onCreate and exposes them to activities, with
 * a lazily created theme state set up in the constructor. onCreate applies the theme, creates the
 * graph, pushes the current sync code into its store, initialises registered components and
 * resumes a session when an identity exists.
 */
package app.telnoro;

import android.app.Application;

import unnamed.AppGraph;
import unnamed.CodeSyncManager;
import unnamed.ComponentRegistry;
import unnamed.EqualityUtils;
import unnamed.Initializer;
import unnamed.LazyState;
import unnamed.ProfileStore;
import unnamed.ThemePreference;

public final class TelnoroApp extends Application {

    public AppGraph graph;

    public ThemePreference themePreference;

    public ProfileStore appInitializer;

    public final LazyState lazyThemeState;

    public TelnoroApp() {
        Initializer initializer = new Initializer(24, this);
        this.lazyThemeState = new LazyState(initializer);
    }

    /**
     * Fails when called before onCreate has assigned graph.
     */
    public final AppGraph getGraph() {
        AppGraph appGraph = this.graph;
        if (appGraph == null) {
            EqualityUtils.throwUninitialized("graph");
            throw null;
        }
        return appGraph;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.themePreference = new ThemePreference(this);
        this.appInitializer = new ProfileStore(this, 27);
        ThemePreference themePreference = this.themePreference;
        if (themePreference == null) {
            EqualityUtils.throwUninitialized("themePreference");
            throw null;
        }
        // The theme is applied before the graph is built.
        themePreference.apply();
        this.graph = new AppGraph(this);
        CodeSyncManager tokenSyncManager = getGraph().codeSyncManager;
        tokenSyncManager.store.update(tokenSyncManager.current());
        new ComponentRegistry(this).initialize();
        if (getGraph().sessionManager.currentIdentity() != null) {
            getGraph().resumeSession();
        }
    }
}
