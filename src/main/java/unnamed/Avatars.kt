package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

/** Round avatars for chats and contacts. */
object Avatars {
    /** Background colours; a peer keeps the same one everywhere, picked from its key. */
    private val palette =
        listOf(
            Color(0xFF5C6BC0),
            Color(0xFF26A69A),
            Color(0xFFEF6C00),
            Color(0xFFAB47BC),
            Color(0xFF42A5F5),
            Color(0xFF8D6E63),
            Color(0xFFEC407A),
            Color(0xFF66BB6A),
        )

    /** The first letter or digit of the name, upper-cased; "?" when there is none. */
    @JvmStatic
    fun initial(name: String?): String {
        val first = name?.firstOrNull { it.isLetterOrDigit() } ?: return "?"
        return first.uppercaseChar().toString()
    }

    @JvmStatic
    fun colorFor(key: String): Color = palette[Math.floorMod(key.hashCode(), palette.size)]

    /**
     * A 40 dp circle in the key's colour showing the name's initial. It is decoration: the name is
     * read out by the row it sits in.
     */
    @JvmStatic
    @Composable
    fun Avatar(key: String, name: String, modifier: Modifier? = null) {
        Box(
            modifier =
                (modifier ?: Modifier)
                    .size(40.dp)
                    .background(colorFor(key), CircleShape)
                    .clearAndSetSemantics {},
            contentAlignment = Alignment.Center,
        ) {
            Text(text = initial(name), color = Color.White, style = MaterialTheme.typography.titleMedium)
        }
    }
}
