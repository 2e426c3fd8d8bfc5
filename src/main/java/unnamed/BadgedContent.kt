package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3 BadgedBox with its compiled argument list (BadgedContentKt.BadgedContent from Java):
 * badge and content are composable BoxScope lambdas; modifier null = none.
 */
@Composable
fun BadgedContent(badge: Any, modifier: Modifier?, content: Any) {
    BadgedBox(
        badge = ComposeFlags.lambda<@Composable BoxScope.() -> Unit>(badge),
        modifier = modifier ?: Modifier,
        content = ComposeFlags.lambda<@Composable BoxScope.() -> Unit>(content),
    )
}
