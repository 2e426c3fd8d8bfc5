package unnamed

import androidx.compose.ui.Modifier

/** Modifier chaining: this modifier followed by other (Modifier.then). */
fun Modifier.c(other: Modifier): Modifier = then(other)
