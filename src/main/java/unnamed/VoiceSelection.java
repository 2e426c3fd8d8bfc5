package unnamed;

/** The read-aloud voice choice of one TtsVoiceInstaller (VoiceInputs.selectLanguage). */
public final class VoiceSelection {
    public final TtsVoiceInstaller installer;

    public VoiceSelection(TtsVoiceInstaller installer) {
        installer.getClass();
        this.installer = installer;
    }
}
