package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * androidx.core's ContentInfoCompat.BuilderCompat in compiled form: [i] sets the link URI, [l]
 * the flags, setExtras the extras; build gives the content info.
 */
interface jf0 {
    fun build(): kf0

    fun i(uri: Uri)

    fun l(flags: Int)

    fun setExtras(bundle: Bundle)
}
