package unnamed

import androidx.compose.ui.text.AnnotatedString

/** Copied text (Compose's AnnotatedString). */
typealias CopiedContent = AnnotatedString
