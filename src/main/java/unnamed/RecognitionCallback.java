/*
 * Receives SpeechRecognizer callbacks and reads all of its inputs through Compose MutableState
 * holders, so each callback uses the values current at the time it fires. onResults and onError
 * both clear isListening before they report anything. onResults passes at most one text to the
 * onResult function, and onError passes the errorMessage text to the onError function. The
 * remaining listener callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Listens to the dictation of VoiceInputs.startRecognition: the first recognised text goes to the
 * current onResult, a recogniser error reports the dictation-error text; either ends listening.
 */
public final class RecognitionCallback implements RecognitionListener {
    public final MutableState isListening;
    public final MutableState onError;
    public final MutableState errorMessage;
    public final MutableState onResult;

    public RecognitionCallback(MutableState isListening, MutableState onError, MutableState errorMessage, MutableState onResult) {
        this.isListening = isListening;
        this.onError = onError;
        this.errorMessage = errorMessage;
        this.onResult = onResult;
    }

    @Override
    public final void onResults(Bundle results) {
        // Listening is cleared before the bundle is checked, so even a null bundle or an empty
        // result list ends listening.
        VoiceInputs.setStateValue(this.isListening, false);
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (texts == null) {
            return;
        }
        // The first non-blank candidate wins and the loop returns after it. For ["", "  ",
        // "hello", "help"] only "hello" is passed on. If every entry is null or blank, onResult is
        // never called.
        for (String text : texts) {
            if (text != null && !text.trim().isEmpty()) {
                ((Function1) this.onResult.getValue()).invoke(text);
                return;
            }
        }
    }

    @Override
    public final void onError(int error) {
        // The error code is not used. Every recogniser error reports the same errorMessage value.
        VoiceInputs.setStateValue(this.isListening, false);
        ((Function1) this.onError.getValue()).invoke(this.errorMessage.getValue());
    }

    /**
     * These callbacks are left empty because only the final results and errors matter here.
     */
    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
