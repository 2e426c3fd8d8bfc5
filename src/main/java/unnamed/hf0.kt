package unnamed

import android.content.ClipData
import android.view.ContentInfo

/**
 * androidx.core's ContentInfoCompat.Compat in compiled form: [b] source, [c] clip, [f] flags,
 * [g] the platform ContentInfo.
 */
interface hf0 {
    fun b(): Int

    fun c(): ClipData?

    fun f(): Int

    fun g(): ContentInfo
}
