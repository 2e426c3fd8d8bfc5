package unnamed;

import android.app.Dialog;

/** Holds the dialog window currently shown, if any. */
public final class WindowHolder {
    public Dialog dialog;
}
