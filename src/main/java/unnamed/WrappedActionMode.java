/*
 * Adapts a support action mode to the framework ActionMode type: every overridden call goes on
 * unchanged to the wrapped mode and its result comes back as is, so title, subtitle, custom view,
 * menu and finishing all live in that one object.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A framework ActionMode that hands every call on to a support action mode. */
public final class WrappedActionMode extends ActionMode {
    public final Context context;
    public final CompatActionMode mode;

    public WrappedActionMode(Context context, CompatActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Setters and getters both go to the wrapped mode, so a title set through either object is
     * seen through both.
     */
    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    /**
     * Finishing is left entirely to the wrapped mode.
     */
    @Override
    public void finish() {
        mode.finish();
    }

    /**
     * The menu handed back is the wrapped mode's own, not wrapped again here.
     */
    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
