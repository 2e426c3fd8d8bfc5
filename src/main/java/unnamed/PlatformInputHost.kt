package unnamed

import android.view.View

/**
 * A view that hosts platform text input: [startInput] runs an input session for a request until it ends (compiled form; it only ends by throwing).
 */
interface PlatformInputHost {
    val view: View

    fun startInput(request: InputSessionRequest, continuation: ContinuationRef): Any?
}
