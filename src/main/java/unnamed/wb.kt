/*
 * Builds a platform ContentInfo in steps: e starts a builder from clip data and its source; s, r
 * and t then set the link URI, flags and extras on it.
 */
package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/**
 * The platform ContentInfo calls of androidx.core (API 31).
 */
object wb {
    @JvmStatic
    fun e(data: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(data, source)

    @JvmStatic
    fun s(builder: ContentInfo.Builder, uri: Uri) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun r(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun t(builder: ContentInfo.Builder, bundle: Bundle) {
        builder.setExtras(bundle)
    }
}
