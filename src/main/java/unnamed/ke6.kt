package unnamed

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/**
 * androidx.core's HandlerCompat: a makes an asynchronous handler on [looper].
 */
object ke6 {
    @JvmStatic
    fun a(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
