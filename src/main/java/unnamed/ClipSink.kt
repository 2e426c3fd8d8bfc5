package unnamed

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager

/** The clipboard (Compose's ClipboardManager). */
typealias ClipSink = ClipboardManager

/** Puts [entry] on the clipboard. */
fun ClipboardManager.accept(entry: ClipEntry) = setClip(entry)
