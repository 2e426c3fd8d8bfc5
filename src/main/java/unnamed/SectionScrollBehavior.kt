package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

/**
 * The account-deletion section's top bar collapses as the content scrolls up and comes back only
 * at the top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSectionScrollBehavior(): TopAppBarScrollBehavior =
    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
