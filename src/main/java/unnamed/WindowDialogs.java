/*
 * Replaces any dialog in the holder with a new one, themed by the style when given, cancelable as
 * asked, filled with the presenter's view when present, then stored and shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** Shows a dialog window in the holder: styled, with the presenter's content, dismissal reported. */
public final class WindowDialogs {
    private WindowDialogs() {
    }

    public static void show(WindowHolder holder, Context context, boolean cancelable, Style style,
                            Presenter presenter, Object slotHost, ContextAction onDismiss) {
        // Dismissing first keeps at most one dialog from this holder on screen.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        Dialog dialog = style != null ? new Dialog(context, style.themeResId) : new Dialog(context);
        dialog.setCancelable(cancelable);
        if (presenter != null) {
            dialog.setContentView(presenter.createView(context));
        }
        dialog.setOnDismissListener(onDismiss);
        // The holder is set before show, so later code reading the holder finds the new dialog.
        holder.dialog = dialog;
        dialog.show();
    }
}
