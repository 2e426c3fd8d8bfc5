package unnamed;

import android.content.Context;
import android.view.View;

/** Creates the content view a dialog presents. */
public interface Presenter {
    View createView(Context context);
}
