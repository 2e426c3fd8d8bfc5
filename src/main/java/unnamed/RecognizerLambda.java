/*
 * Handles a tap on the microphone button, using state objects shared with VoiceInputs. If
 * isListening is true, the tap stops the current recogniser. Otherwise, if RECORD_AUDIO is
 * granted, the tap starts dictation through VoiceInputs.startRecognition. If the permission is
 * missing, the tap launches the permission request. invoke and a do the same thing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The microphone button of VoiceInputs.RecognizerSection: while listening it stops the dictation;
 * otherwise it starts it, asking for RECORD_AUDIO first when that isn't granted.
 */
public final class RecognizerLambda implements ng1, Function0<Unit> {
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState isListening;
    public final MutableState recognizer;
    public final MutableState onError;
    public final MutableState permissionDeniedMessage;
    public final MutableState unavailableMessage;
    public final MutableState errorMessage;
    public final MutableState onResult;
    public final String locale;
    /**
     * This state and locale are only passed on to startRecognition unchanged.
     */
    public final MutableState recognitionErrorTemplate;

    public RecognizerLambda(Context context, ManagedActivityResultLauncher permissionLauncher, MutableState isListening,
            MutableState recognizer, MutableState onError, MutableState permissionDeniedMessage,
            MutableState unavailableMessage, MutableState errorMessage, MutableState onResult, String locale,
            MutableState recognitionErrorTemplate) {
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.isListening = isListening;
        this.recognizer = recognizer;
        this.onError = onError;
        this.permissionDeniedMessage = permissionDeniedMessage;
        this.unavailableMessage = unavailableMessage;
        this.errorMessage = errorMessage;
        this.onResult = onResult;
        this.locale = locale;
        this.recognitionErrorTemplate = recognitionErrorTemplate;
    }

    @Override
    public final Object a() {
        // Boolean.TRUE.equals treats a null state value as not listening, so a tap in that case
        // takes the start path.
        if (Boolean.TRUE.equals(this.isListening.getValue())) {
            SpeechRecognizer current = (SpeechRecognizer) this.recognizer.getValue();
            if (current != null) {
                // stopListening only asks the recogniser to stop. isListening is cleared at once,
                // without waiting for its final callback.
                current.stopListening();
            }
            VoiceInputs.setStateValue(this.isListening, false);
        } else if (p36.a(this.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // This argument list matches the one in ResultLambda, so starting after a grant
            // behaves the same as starting directly.
            VoiceInputs.startRecognition(this.context, this.onError, this.permissionDeniedMessage, this.recognizer,
                    this.unavailableMessage, this.isListening, this.errorMessage, this.onResult, this.locale,
                    this.recognitionErrorTemplate);
        } else {
            // The answer arrives later through the launcher's callback, so this tap does not start
            // dictation itself.
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke() {
        // The Function0 entry point delegates to a(), so both entry points share one behaviour.
        a();
        return Unit.INSTANCE;
    }
}
