/*
 * Builds the dispose action for the recogniser section. invoke returns a DisposableEffectResult
 * that destroys the recogniser held in the recognizer state, sets that state to null and clears
 * isListening.
 */
package unnamed;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * The DisposableEffect of VoiceInputs.RecognizerSection (keyed on its local): when the section
 * leaves, the recogniser is destroyed and listening ends.
 */
public final class RecognizerDisposer implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final Object key;
    public final MutableState recognizer;
    public final MutableState isListening;

    public RecognizerDisposer(Object key, MutableState recognizer, MutableState isListening) {
        this.key = key;
        this.recognizer = recognizer;
        this.isListening = isListening;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        // The states are copied to locals so the returned lambda captures them.
        MutableState recognizer = this.recognizer;
        MutableState isListening = this.isListening;
        // Compose runs this when the effect leaves the composition or its key changes.
        return () -> {
            SpeechRecognizer current = (SpeechRecognizer) recognizer.getValue();
            if (current != null) {
                current.destroy();
            }
            // Nulling the state lets later taps in RecognizerLambda find no recogniser to stop,
            // instead of a destroyed one.
            recognizer.setValue(null);
            VoiceInputs.setStateValue(isListening, false);
        };
    }
}
