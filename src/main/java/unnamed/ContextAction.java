package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Kind 2: when the dialog is dismissed, tells the bridge (for the given context). */
public final class ContextAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Bridge bridge;
    public final Context context;

    public ContextAction(int kind, Bridge bridge, Context context) {
        this.kind = kind;
        this.bridge = bridge;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bridge.onDismiss != null) {
            bridge.onDismiss.run();
        }
    }
}
