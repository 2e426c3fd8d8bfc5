/*
 * Passes a screen's slots and settings on to material3's Scaffold, turning loosely typed arguments
 * into the types it needs. Each slot value goes through ComposeFlags.lambda, and a null result
 * becomes an empty composable. The modifier passes through fresh first. The FAB position is picked
 * from an int and the colours from packed longs, where 0 means the theme's value. Missing window
 * insets take ScaffoldDefaults.contentWindowInsets.
 */
@file:JvmName("ScaffoldLayout")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.ComposeFlags.fresh

/**
 * material3 Scaffold with its compiled argument list (ScaffoldLayout.scaffold from Java): the slots
 * are composable lambdas (null = empty), the FAB position its int value (0 = start, 1 = center,
 * 2 = end, 3 = end overlay), colours packed (0 = the theme's background and its content colour).
 */
@Composable
@NonSkippableComposable
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = 0L,
    contentColor: Long = 0L,
    contentWindowInsets: WindowInsets? = null,
    content: Any,
) {
    // A 0 container colour falls back to the theme's background. Any other value is taken as the
    // raw packed bits of a Compose Color, so it must already be in that packed form.
    val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
    // The content colour is derived from the chosen container. A custom container with
    // contentColor 0 gets contentColorFor's pick for that container, not for the background.
    Scaffold(
        modifier = fresh(modifier),
        topBar = ComposeFlags.lambda<(@Composable () -> Unit)?>(topBar) ?: {},
        bottomBar = ComposeFlags.lambda<(@Composable () -> Unit)?>(bottomBar) ?: {},
        snackbarHost = ComposeFlags.lambda<(@Composable () -> Unit)?>(snackbarHost) ?: {},
        floatingActionButton = ComposeFlags.lambda<(@Composable () -> Unit)?>(floatingActionButton) ?: {},
        floatingActionButtonPosition =
            when (floatingActionButtonPosition) {
                // Any int other than 0, 1 and 3 lands on End, including 2 and out-of-range values.
                0 -> FabPosition.Start
                1 -> FabPosition.Center
                3 -> FabPosition.EndOverlay
                else -> FabPosition.End
            },
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        content = ComposeFlags.lambda<@Composable (PaddingValues) -> Unit>(content),
    )
}
