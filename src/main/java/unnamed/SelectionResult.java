package unnamed;

/** The outcome of VoiceInputs.selectLanguage. */
public enum SelectionResult {
    /** An offline, installed voice of the language is now the engine's voice. */
    Selected,
    /** Matching voices were there, but the engine took none of them. */
    SelectionFailed,
    /** No offline, installed voice of the language is there. */
    Missing
}
