package unnamed;

import android.speech.tts.Voice;

import java.util.Comparator;
import java.util.Locale;

/**
 * The order in which VoiceInputs tries the voices of a language. Kind 0 (over a Locale) puts the
 * voices of exactly that locale first; kind 1 (over another comparator) keeps that order and then
 * puts the voices of higher quality first.
 */
public final class VoiceComparator implements Comparator<Voice> {
    public final int kind;
    public final Object arg;

    public VoiceComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final int compare(Voice a, Voice b) {
        if (this.kind == 0) {
            Locale locale = (Locale) this.arg;
            return Boolean.compare(!locale.equals(a.getLocale()), !locale.equals(b.getLocale()));
        }
        int first = ((Comparator<Voice>) this.arg).compare(a, b);
        if (first != 0) {
            return first;
        }
        return Integer.compare(b.getQuality(), a.getQuality());
    }
}
