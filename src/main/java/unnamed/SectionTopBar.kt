/*
 * Shows the account-deletion section's large title bar, which collapses and expands as the given
 * scroll behaviour directs.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/**
 * The collapsing title bar of the account-deletion section.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionTopBar(scrollBehavior: TopAppBarScrollBehavior) {
    // The bar moves only if the same behaviour's nestedScrollConnection is attached to the
    // scrolling content.
    LargeTopAppBar(
        title = { Text("Fiók törlése") },
        scrollBehavior = scrollBehavior,
    )
}
