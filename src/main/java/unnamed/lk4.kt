package unnamed

import androidx.compose.ui.text.input.TextInputService

/** A view's text input service (Compose's TextInputService). */
typealias lk4 = TextInputService
