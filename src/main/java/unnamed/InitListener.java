package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Collections;

/**
 * The init listener of one TextToSpeech engine of a TtsVoiceInstaller. The installer numbers its
 * engines (initCounter); a listener whose engine has since been replaced reports nothing.
 */
public final class InitListener implements TextToSpeech.OnInitListener {
    public final TtsVoiceInstaller installer;
    public final int generation;

    public InitListener(TtsVoiceInstaller installer, int generation) {
        this.installer = installer;
        this.generation = generation;
    }

    @Override
    public final void onInit(int status) {
        TtsVoiceInstaller installer = this.installer;
        if (this.generation != installer.initCounter) {
            return;
        }
        installer.ready = status == TextToSpeech.SUCCESS;
        // A voice asked for before the engine was ready is chosen now; its result is kept.
        if (installer.ready && installer.pending) {
            installer.pending = false;
            SelectionResult result = VoiceInputs.selectLanguage(new VoiceSelection(installer), installer.pendingLocale);
            installer.selections = Collections.singletonMap(installer.pendingLocale, result);
        }
        installer.initialized = installer.ready;
        if (installer.reporter != null) {
            installer.reporter.invoke();
        }
    }
}
