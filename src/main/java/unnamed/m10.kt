package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

/** Card colours from packed colours. */
fun m10(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): CardColors =
    CardColors(
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        disabledContainerColor = Color(disabledContainerColor.toULong()),
        disabledContentColor = Color(disabledContentColor.toULong()),
    )
