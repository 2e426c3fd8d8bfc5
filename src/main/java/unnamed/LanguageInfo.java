package unnamed;

/**
 * One language of the app's catalogue: its short code, its name in itself and in English, the
 * locale tag used for the app and translation, and the locale tag used for speech.
 */
public final class LanguageInfo {
    public final String code;
    public final String nativeName;
    public final String englishName;
    public final String tag;
    public final String speechTag;

    public LanguageInfo(String code, String nativeName, String englishName, String tag, String speechTag) {
        this.code = code;
        this.nativeName = nativeName;
        this.englishName = englishName;
        this.tag = tag;
        this.speechTag = speechTag;
    }

    @Override
    public String toString() {
        return "LanguageInfo(code=" + code + ", tag=" + tag + ")";
    }
}
