package unnamed;

/** Shared by the passes of VoiceInputs.selectLanguage: whether any matching voice was tried. */
public final class SelectionState {
    public boolean attempted;
}
