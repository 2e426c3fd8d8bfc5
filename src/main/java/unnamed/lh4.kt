package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A test tag (tests find nodes by it). */
fun lh4(tag: String): Modifier = Modifier.testTag(tag)
