package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * The content of the microphone button of VoiceInputs.RecognizerSection: a microphone sign, in the
 * primary colour while listening.
 */
object MicIconContent {
    @JvmStatic
    fun of(isListening: MutableState<*>): @Composable () -> Unit = {
        Text(
            "\uD83C\uDF99",
            color = if (isListening.value == true) MaterialTheme.colorScheme.primary else Color.Unspecified,
        )
    }
}
