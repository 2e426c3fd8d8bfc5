package unnamed

import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/** A request to start an input method (Compose's PlatformTextInputMethodRequest). */
typealias ob2 = PlatformTextInputMethodRequest
