/*
 * Handles the answer to the RECORD_AUDIO permission request. A grant starts dictation through
 * VoiceInputs.startRecognition with the same states that RecognizerLambda uses. A refusal passes
 * the current permissionDeniedMessage to the current onError function. The values are read when
 * the answer arrives, not when the request was made.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the RECORD_AUDIO request of VoiceInputs.RecognizerSection: granted starts the
 * dictation, refused reports the permission text.
 */
public final class ResultLambda implements yg1 {
    public final Context context;
    public final MutableState onError;
    public final MutableState permissionDeniedMessage;
    public final MutableState recognizer;
    public final MutableState unavailableMessage;
    public final MutableState isListening;
    public final MutableState errorMessage;
    public final MutableState onResult;
    public final String locale;
    public final MutableState recognitionErrorTemplate;

    public ResultLambda(Context context, MutableState onError, MutableState permissionDeniedMessage, MutableState recognizer,
            MutableState unavailableMessage, MutableState isListening, MutableState errorMessage,
            MutableState onResult, String locale, MutableState recognitionErrorTemplate) {
        this.context = context;
        this.onError = onError;
        this.permissionDeniedMessage = permissionDeniedMessage;
        this.recognizer = recognizer;
        this.unavailableMessage = unavailableMessage;
        this.isListening = isListening;
        this.errorMessage = errorMessage;
        this.onResult = onResult;
        this.locale = locale;
        this.recognitionErrorTemplate = recognitionErrorTemplate;
    }

    @Override
    public final Object h(Object granted) {
        // Only an actual Boolean true counts as granted. Null or any other value takes the refusal
        // path.
        if (Boolean.TRUE.equals(granted)) {
            // The states are passed through untouched. startRecognition reads and updates them,
            // such as recognizer and isListening.
            VoiceInputs.startRecognition(this.context, this.onError, this.permissionDeniedMessage, this.recognizer,
                    this.unavailableMessage, this.isListening, this.errorMessage, this.onResult, this.locale,
                    this.recognitionErrorTemplate);
        } else {
            ((Function1) this.onError.getValue()).invoke(this.permissionDeniedMessage.getValue());
        }
        // The launcher callback expects a value, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
