package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.util.Locale

/**
 * Trailing content of a settings row, read from a state: kind 4 shows the code of the chosen app
 * language (e.g. "HU") after the language row.
 */
class SettingsStateLambda(
    @JvmField val kind: Int,
    @JvmField val state: StateValue,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeFlags.lambda<(SettingsStateLambda, Composer, Int) -> Unit>(BODY).invoke(this, composer, 1)
    }

    private companion object {
        val BODY: @Composable (SettingsStateLambda) -> Unit = { it.Content() }
    }

    @Composable
    private fun Content() {
        when (kind) {
            4 -> Text((state.value as String?).orEmpty().uppercase(Locale.ROOT))
            else -> throw IllegalStateException("unknown settings lambda $kind")
        }
    }
}
