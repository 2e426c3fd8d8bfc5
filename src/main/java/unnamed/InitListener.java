package unnamed;

import android.speech.tts.TextToSpeech;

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
        // A voice asked for before the engine was ready is chosen now.
        if (installer.ready && installer.pending) {
            installer.pending = false;
            VoiceInputs.selectLanguage(new VoiceSelection(installer), installer.pendingLocale);
        }
        if (installer.reporter != null) {
            installer.reporter.invoke();
        }
    }
}
