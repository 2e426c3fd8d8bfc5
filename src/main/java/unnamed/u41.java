package unnamed;

import android.graphics.Typeface;

/** Platform typefaces (Compose's PlatformTypefaces): the default family, and a named generic family. */
public interface u41 {
    Typeface d(be1 weight, int style);

    Typeface g(NamedValue family, be1 weight, int style);
}
