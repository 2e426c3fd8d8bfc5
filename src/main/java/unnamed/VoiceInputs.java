/*
 * Compose speech-input button plus text-to-speech voice selection. RecognizerSection remembers a
 * SpeechRecognizer state and a listening flag, and builds a permission callback and a click
 * handler that capture those states along with the callbacks and messages. startRecognition, given
 * the same states, checks RECORD_AUDIO, replaces any earlier recognizer with an on-device one and
 * starts listening. selectLanguage and selectVoiceForLocale choose an offline, installed TTS voice
 * whose ISO 3 language matches, using toLocale and toIso3Language to turn codes into comparable
 * languages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.telnoro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class VoiceInputs {

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];

    /**
     * Compiled composable: tracks change flags, remembers state across recompositions, wires the
     * permission launcher, a disposable effect and the icon button, and registers itself for
     * restart with the same arguments.
     */
    public static final void RecognizerSection(String locale, yg1 onResult, yg1 onError, Composer hc, int i) {
        locale.getClass();
        onResult.getClass();
        onError.getClass();
        hc = hc.startRestartGroup(1237834667);
        // Locale adds 4 when changed or 2 when not, onResult adds 32 or 16; onError sets no bit of
        // its own here.
        int i2 = i | (hc.changed(locale) ? 4 : 2) | (hc.changedInstance(onResult) ? 32 : 16);
        // The body is skipped only when the composer allows skipping and the masked flags equal
        // 146, the pattern with the unchanged bits 2 and 16 set and bit 1 clear.
        if ((i2 & 147) != 146 || !hc.getSkipping()) {
            Context context = (Context) hc.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HapticFeedback localHaptics = (HapticFeedback) hc.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // rememberUpdatedState keeps a stable state whose value is refreshed each composition,
            // so handlers built earlier still read the newest callbacks and strings.
            MutableState currentOnResult = (MutableState) SnapshotStateKt.rememberUpdatedState(onResult, hc, 0);
            MutableState currentOnError = (MutableState) SnapshotStateKt.rememberUpdatedState(onError, hc, 0);
            // startRecognition reports it when RECORD_AUDIO is not granted.
            MutableState permissionDeniedMessage = (MutableState) SnapshotStateKt.rememberUpdatedState(oz5.INSTANCE.a(R.string.voice_permission, hc, 0), hc, 0);
            // startRecognition reports it when on-device recognition cannot be used.
            MutableState unavailableMessage = (MutableState) SnapshotStateKt.rememberUpdatedState(oz5.INSTANCE.a(R.string.voice_unavailable, hc, 0), hc, 0);
            MutableState errorMessage = (MutableState) SnapshotStateKt.rememberUpdatedState(oz5.INSTANCE.a(R.string.voice_dictation_error, hc, 0), hc, 0);
            MutableState recognitionErrorTemplate = (MutableState) SnapshotStateKt.rememberUpdatedState(oz5.INSTANCE.a(R.string.voice_start_error, hc, 0), hc, 0);
            // A slot holding ub0.a has nothing stored yet; the value is created once and reused by
            // later compositions.
            Object empty = ub0.a;
            Object recognizerRef = hc.rememberedValue();
            if (recognizerRef == empty) {
                // Starts with null and later holds the active SpeechRecognizer.
                recognizerRef = sw5.INSTANCE.l(null);
                hc.updateRememberedValue(recognizerRef);
            }
            MutableState recognizer = (MutableState) recognizerRef;
            Object isListeningRef = hc.rememberedValue();
            if (isListeningRef == empty) {
                isListeningRef = sw5.INSTANCE.l(Boolean.FALSE);
                hc.updateRememberedValue(isListeningRef);
            }
            MutableState isListening = (MutableState) isListeningRef;
            ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
            // i3 holds the locale's change bits; 4 means the locale changed.
            int i3 = i2 & 14;
            boolean changed = hc.changedInstance(context);
            boolean changedOnError = changed
                | hc.changed(currentOnError)
                | hc.changed(permissionDeniedMessage)
                | hc.changed(unavailableMessage)
                | hc.changed(errorMessage)
                | hc.changed(currentOnResult);
            // locale is captured as a plain String, not through a state, so a new locale must
            // force the callback to be rebuilt.
            if (i3 == 4) {
                changedOnError |= true;
            }
            boolean startRecognition = changedOnError | hc.changed(recognitionErrorTemplate);
            Object permLauncherRef = hc.rememberedValue();
            // The permission result callback is rebuilt when any captured value changes, or
            // created when the slot is empty.
            if (startRecognition || permLauncherRef == empty) {
                permLauncherRef = new ResultLambda(
                    context,
                    currentOnError,
                    permissionDeniedMessage,
                    recognizer,
                    unavailableMessage,
                    isListening,
                    errorMessage,
                    currentOnResult,
                    locale,
                    recognitionErrorTemplate
                );
                hc.updateRememberedValue(permLauncherRef);
            }
            ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                permissionContract,
                (kotlin.jvm.functions.Function1) permLauncherRef,
                hc,
                0
            );
            // The effect is keyed on the haptic-feedback instance: a new instance disposes the old
            // effect and starts a new one, and leaving composition disposes it; RecognizerDisposer
            // is given the recognizer and listening states.
            boolean disposeOnChange = hc.changed(localHaptics);
            Object disposeLambdaRef = hc.rememberedValue();
            if (disposeOnChange || disposeLambdaRef == empty) {
                RecognizerDisposer disposeLambdaFinal = new RecognizerDisposer(localHaptics, recognizer, isListening);
                hc.updateRememberedValue(disposeLambdaFinal);
                disposeLambdaRef = disposeLambdaFinal;
            }
            EffectsKt.DisposableEffect(localHaptics, (kotlin.jvm.functions.Function1) disposeLambdaRef, hc, 0);
            boolean sheetChanged = hc.changedInstance(context);
            sheetChanged |= hc.changed(currentOnError);
            sheetChanged |= hc.changed(permissionDeniedMessage);
            sheetChanged |= hc.changed(unavailableMessage);
            sheetChanged |= hc.changed(errorMessage);
            sheetChanged |= hc.changed(currentOnResult);
            if (i3 == 4) {
                sheetChanged |= true;
            }
            boolean combinedChanged = sheetChanged | hc.changed(recognitionErrorTemplate);
            // The click handler also captures the launcher, so a new launcher instance rebuilds it
            // too.
            combinedChanged |= hc.changedInstance(permissionLauncher);
            Object startRef = hc.rememberedValue();
            if (combinedChanged || startRef == empty) {
                RecognizerLambda startFinal = new RecognizerLambda(
                    context,
                    permissionLauncher,
                    isListening,
                    recognizer,
                    currentOnError,
                    permissionDeniedMessage,
                    unavailableMessage,
                    errorMessage,
                    currentOnResult,
                    locale,
                    recognitionErrorTemplate
                );
                hc.updateRememberedValue(startFinal);
                startRef = startFinal;
            }
            // The click handler is the button's onClick, and the icon content receives
            // isListening.
            IconButtonKt.IconButton(
                (Function0) startRef,
                null,
                false,
                null,
                null,
                u96.b(431979849, MicIconContent.of(isListening), hc),
                hc,
                1572864,
                62
            );
        } else {
            hc.skipToGroupEnd();
        }
        // When the group can recompose alone, UpdateBlock replays this call with the same
        // arguments and the original flags i.
        ScopeUpdateScope rScope = hc.endRestartGroup();
        if (rScope != null) {
            rScope.updateScope(new UpdateBlock(locale, onResult, onError, i, 9));
        }
    }

    public static final void setStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Starts on-device dictation, or reports through the current onError callback why it cannot: a
     * missing RECORD_AUDIO permission, no on-device recognizer, or an exception. Every
     * MutableState is read at call time, so the newest callbacks and messages are used.
     */
    public static final void startRecognition(
        Context context,
        MutableState onError,
        MutableState permissionDeniedMessage,
        MutableState recognizer,
        MutableState unavailableMessage,
        MutableState isListening,
        MutableState errorMessage,
        MutableState currentOnResult,
        String locale,
        MutableState recognitionErrorTemplate
    ) {
        String errorTpl;
        // Without the permission only the denied message is sent; isListening and the recognizer
        // are left untouched.
        if (p36.a(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            yg1 currentOnError = (yg1) onError.getValue();
            String denied = (String) permissionDeniedMessage.getValue();
            currentOnError.h(denied);
            return;
        }
        try {
            // Any earlier recognizer is destroyed and the state cleared before a new one is
            // created, so only one recognizer is held, and a failure below leaves null rather than
            // a destroyed instance.
            SpeechRecognizer current = (SpeechRecognizer) recognizer.getValue();
            if (current != null) {
                current.destroy();
            }
            recognizer.setValue(null);
            // On-device recognition needs API 31 or later and must be reported available;
            // otherwise the unavailable message is sent and nothing starts.
            if (Build.VERSION.SDK_INT >= 31 && SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
                SpeechRecognizer offline = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
                offline.getClass();
                recognizer.setValue(offline);
                // The callback receives the listening flag, error callback, error message and
                // result callback before listening begins.
                offline.setRecognitionListener(new RecognitionCallback(isListening, onError, errorMessage, currentOnResult));
                // isListening turns true before startListening, and the catch block turns it back
                // to false if starting throws.
                setStateValue(isListening, true);
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // Resolve the recognizer language from the language list, then the region list, then the default
                LanguageInfo info = Languages.findLanguage(locale);
                if (info != null) {
                    // This sends the LanguageInfo's code, while toLocale uses its tag.
                    locale = info.code;
                } else {
                    RegionInfo region = RegionLookup.find(locale);
                    locale = region != null ? region.code : Languages.getDefaultLanguage().code;
                }
                intent.putExtra("android.speech.extra.LANGUAGE", locale);
                intent.putExtra("android.speech.extra.PREFER_OFFLINE", true);
                offline.startListening(intent);
            } else {
                yg1 currentOnError = (yg1) onError.getValue();
                String unavailable = (String) unavailableMessage.getValue();
                currentOnError.h(unavailable);
            }
        } catch (Exception e) {
            // Any exception from destroy, creation or start ends here: listening is cleared and
            // the start-error text is passed as is.
            setStateValue(isListening, false);
            yg1 currentOnError = (yg1) onError.getValue();
            errorTpl = (String) recognitionErrorTemplate.getValue();
            currentOnError.h(errorTpl);
        }
    }

    /**
     * Tries to select a matching offline voice and, if none takes, sets the engine language to the
     * locale and tries once more. The shared SelectionState tells the outcomes apart: Selected on
     * success, SelectionFailed if some candidate was tried in either pass, Missing if no candidate
     * existed.
     */
    public static final SelectionResult selectLanguage(VoiceSelection voice, String locale) {
        voice.getClass();
        locale.getClass();
        SelectionState state = new SelectionState();
        if (selectVoiceForLocale(voice, locale, state)) {
            return SelectionResult.Selected;
        }
        Object tts = voice.installer;
        TtsVoiceInstaller ttsVoiceInstaller = (TtsVoiceInstaller) tts;
        Locale localeObj = toLocale(locale);
        // The second pass, not setLanguage's result, decides success.
        ttsVoiceInstaller.tts.setLanguage(localeObj);
        if (selectVoiceForLocale(voice, locale, state)) {
            return SelectionResult.Selected;
        }
        if (state.attempted) {
            return SelectionResult.SelectionFailed;
        }
        return SelectionResult.Missing;
    }

    /**
     * Returns true for the first candidate that setVoice accepts and that getVoice then reports as
     * offline, installed and in the same ISO 3 language. Candidates are the engine's voices that
     * need no network, lack the notInstalled feature and match the language, ordered by the two
     * nested VoiceComparator instances.
     */
    public static final boolean selectVoiceForLocale(VoiceSelection voice, String locale, SelectionState state) {
        Object ttsObj = voice.installer;
        TtsVoiceInstaller installer = (TtsVoiceInstaller) ttsObj;
        Set<Voice> rawSet = installer.tts.getVoices();
        Locale localeObj = toLocale(locale);
        Set<Voice> voices = rawSet;
        // A null voice set or feature set is replaced by u31.c before iteration.
        if (voices == null) {
            voices = (Set) u31.c;
        }
        Set<Voice> filtered = voices;
        // Offline, installed voices whose language matches the requested one
        ArrayList<Voice> filtered2 = new ArrayList<>();
        for (Voice v : filtered) {
            Voice voice3 = v;
            if (voice3.isNetworkConnectionRequired()) continue;
            Set<String> features = voice3.getFeatures();
            Set<String> activeFeatures = features != null ? features : (Set) u31.c;
            if (activeFeatures.contains("notInstalled")) continue;
            Locale loc = voice3.getLocale();
            String loc3 = toIso3Language(loc);
            // Only the ISO 3 language is compared, so for "en-US" a voice with locale en-GB also
            // qualifies, both giving "eng".
            if (loc3.equals(toIso3Language(localeObj))) {
                filtered2.add(v);
            }
        }
        List<Voice> sorted = (List<Voice>) CollectionUtils.sortedWith(
            filtered2,
            new VoiceComparator(1, new VoiceComparator(0, localeObj))
        );
        for (Voice voice2 : sorted) {
            // attempted is set before setVoice, so even a rejected candidate turns a later Missing
            // into SelectionFailed.
            state.attempted = true;
            voice2.getClass();
            if (installer.tts.setVoice(voice2) != TextToSpeech.SUCCESS) continue;

            // Verify the engine actually switched to a usable offline voice
            Voice success = installer.tts.getVoice();
            // setVoice returning SUCCESS is not enough: the engine's current voice must pass the
            // same checks again.
            if (success != null && !success.isNetworkConnectionRequired()) {
                Set<String> sfeatures = success.getFeatures();
                if (sfeatures == null) {
                    sfeatures = (Set) u31.c;
                }

                if (!sfeatures.contains("notInstalled")) {
                    Locale successLocale = success.getLocale();
                    String successIso = toIso3Language(successLocale);
                    if (successIso.equals(toIso3Language(toLocale(locale)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the locale's ISO 3 language, or its plain language code when getISO3Language throws;
     * for example, Locale.GERMANY gives "deu".
     */
    public static final String toIso3Language(Locale locale) {
        Throwable e;
        Object iso3;
        try {
            // Any Throwable is caught and kept in a qp3, which marks the fallback below.
            iso3 = locale.getISO3Language();
        } catch (Throwable t) {
            e = t;
            iso3 = new qp3(e);
        }
        String language = locale.getLanguage();
        // Fall back to the plain language code when no ISO 3 code exists
        if (iso3 instanceof qp3) {
            iso3 = language;
        }
        iso3.getClass();
        return (String) iso3;
    }

    /**
     * Turns a code into a Locale: a hyphenated tag such as "en-US" is parsed directly, while a
     * bare code is first replaced by a matching language's tag, else a matching region's code,
     * else kept as given.
     */
    public static final Locale toLocale(String locale) {
        locale.getClass();
        if (!StringsKt.contains(locale, '-', false)) {
            LanguageInfo info = Languages.findLanguage(locale);
            if (info != null) {
                locale = info.tag;
            } else {
                RegionInfo region = RegionLookup.find(locale);
                if (region != null) {
                    locale = region.code;
                }
            }
        }
        Locale forLanguageTag = Locale.forLanguageTag(locale);
        forLanguageTag.getClass();
        return forLanguageTag;
    }
}
