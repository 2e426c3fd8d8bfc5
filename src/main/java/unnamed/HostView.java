package unnamed;

import android.content.Context;
import android.view.View;

/** The Android view that hosts composed content. */
public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
