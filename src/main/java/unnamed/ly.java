package unnamed;

import android.content.Context;

/** Gives the display density of a context. */
public interface ly {
    float b(Context context);
}
