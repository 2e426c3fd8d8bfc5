/*
 * Reads whether each bar style counts as dark against the view's current resources. It then hands
 * both answers, the window and the view to the SDK-specific SystemBarStyle. StyleView runs it
 * again on each configuration change, so a switch between light and dark mode is picked up.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

/** Applies the bar styles to an activity's window, deciding darkness from the current resources. */
public final class StyleApplier implements Runnable {
    public final SystemBarStyle impl;
    public final ColorFunction statusBarStyle;
    public final ColorFunction navigationBarStyle;
    public final ComponentActivity activity;
    public final View view;

    public StyleApplier(SystemBarStyle impl, ColorFunction statusBarStyle, ColorFunction navigationBarStyle,
            ComponentActivity activity, View view) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        boolean statusBarIsDark = this.statusBarStyle.isDark(this.view.getResources());
        boolean navigationBarIsDark = this.navigationBarStyle.isDark(this.view.getResources());
        this.impl.setUp(this.statusBarStyle, this.navigationBarStyle, this.activity.getWindow(), this.view,
                statusBarIsDark, navigationBarIsDark);
    }
}
