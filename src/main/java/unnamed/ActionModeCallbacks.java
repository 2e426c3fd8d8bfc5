package unnamed;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

/**
 * A framework ActionMode.Callback used for support action modes: each support mode is wrapped
 * once, and the wrapped menus are cached in menus.
 */
public final class ActionModeCallbacks {
    public final Object context;
    public final Object callback;
    public final Object menus = new MenuMap();
    private final ArrayList<WrappedActionMode> modes = new ArrayList<>();

    public ActionModeCallbacks(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public WrappedActionMode wrap(CompatActionMode mode) {
        for (WrappedActionMode wrapped : modes) {
            if (wrapped != null && wrapped.mode == mode) {
                return wrapped;
            }
        }
        WrappedActionMode wrapped = new WrappedActionMode((Context) context, mode);
        modes.add(wrapped);
        return wrapped;
    }
}
