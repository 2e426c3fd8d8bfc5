/*
 * Holds a fixed table of supported languages and looks entries up by short code. findLanguage
 * normalizes a code (trim, lower case, a few aliases) and returns the first entry whose code
 * matches exactly. find strips any region part before calling it, and getDefaultLanguage returns
 * the English entry. Lookups return null when nothing matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class Languages {

    /**
     * Looks up "en", which is the first entry in LANGUAGES. If it is missing, the null is reported
     * through Checks and null is returned if that call does not throw.
     */
    public static final LanguageInfo getDefaultLanguage() {
        LanguageInfo language = findLanguage("en");
        if (language != null) {
            return language;
        }
        Checks.reportNullValue("Required value was null.");
        return null;
    }

    public static final LanguageInfo findLanguage(String tag) {
        // A null tag returns null before any string work is done.
        if (tag == null) {
            return null;
        }
        // Locale.ROOT keeps lower-casing independent of the device locale. Under a Turkish default
        // locale, for example, "IN" would not lower-case to "in".
        String lowerCase = StringTools.trim(tag).toLowerCase(Locale.ROOT);
        // Legacy and alternative codes are mapped onto the codes used in LANGUAGES
        switch (lowerCase.hashCode()) {
            // Each case value is the hash of the string the branch compares against. The equals
            // check is still needed because different strings can share a hash. For example, "in"
            // becomes "id", and both "nb" and "nn" become "no".
            case 3365:
                if (lowerCase.equals("in")) {
                    lowerCase = "id";
                }
                break;
            case 3508:
                if (lowerCase.equals("nb")) {
                    lowerCase = "no";
                }
                break;
            case 3520:
                if (lowerCase.equals("nn")) {
                    lowerCase = "no";
                }
                break;
            default:
                break;
        }

        // This is a linear search that compares the whole normalized string, so "en-us" matches
        // nothing here; find handles full tags.
        Iterator iterator = LANGUAGES.iterator();
        while (iterator.hasNext()) {
            LanguageInfo language = (LanguageInfo) iterator.next();
            if (language.code.equals(lowerCase)) {
                return language;
            }
        }
        return null;
    }

    /**
     * Like findLanguage, but for a full locale tag too: only its language part counts, so "pt-BR"
     * and "en_US" find "pt" and "en".
     */
    public static final LanguageInfo find(String tag) {
        if (tag == null) {
            return null;
        }
        String trimmed = StringTools.trim(tag);
        // The loop stops at the first '-' or '_'. For "zh_CN", end becomes 2 and the lookup uses
        // "zh"; a tag with no separator is used whole.
        int end = 0;
        while (end < trimmed.length() && trimmed.charAt(end) != '-' && trimmed.charAt(end) != '_') {
            end++;
        }
        // findLanguage trims and lower-cases again, so "PT-br" becomes "PT" and then "pt".
        return findLanguage(trimmed.substring(0, end));
    }

    /**
     * The codes in this list are unique, so list order only affects how long a search takes, not
     * which entry is found.
     */
    public static final List LANGUAGES;

    static {
        // Each entry takes a code, a name in its own language, an English name and two tags. The
        // "no" entry carries nb-NO tags, and the nb and nn aliases lead to it.
        LANGUAGES = CollectionTools.listOf(
                new LanguageInfo[]{
                        new LanguageInfo("en", "English", "English", "en-US", "en-US"),
                        new LanguageInfo("hu", "Magyar", "Hungarian", "hu-HU", "hu-HU"),
                        new LanguageInfo("de", "Deutsch", "German", "de-DE", "de-DE"),
                        new LanguageInfo("fr", "Fran\u00e7ais", "French", "fr-FR", "fr-FR"),
                        new LanguageInfo("es", "Espa\u00f1ol", "Spanish", "es-ES", "es-ES"),
                        new LanguageInfo("it", "Italiano", "Italian", "it-IT", "it-IT"),
                        new LanguageInfo("pt", "Portugu\u00eas (Brasil)", "Portuguese (Brazil)", "pt-BR", "pt-BR"),
                        new LanguageInfo("pl", "Polski", "Polish", "pl-PL", "pl-PL"),
                        new LanguageInfo("ro", "Rom\u00e2n\u0103", "Romanian", "ro-RO", "ro-RO"),
                        new LanguageInfo("uk", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "Ukrainian",
                                "uk-UA", "uk-UA"),
                        new LanguageInfo("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "Russian", "ru-RU", "ru-RU"),
                        new LanguageInfo("nl", "Nederlands", "Dutch", "nl-NL", "nl-NL"),
                        new LanguageInfo("tr", "T\u00fcrk\u00e7e", "Turkish", "tr-TR", "tr-TR"),
                        new LanguageInfo("id", "Bahasa Indonesia", "Indonesian", "id-ID", "id-ID"),
                        new LanguageInfo("hi", "\u0939\u093f\u0928\u094d\u0926\u0940", "Hindi", "hi-IN", "hi-IN"),
                        new LanguageInfo("ja", "\u65e5\u672c\u8a9e", "Japanese", "ja-JP", "ja-JP"),
                        new LanguageInfo("ko", "\ud55c\uad6d\uc5b4", "Korean", "ko-KR", "ko-KR"),
                        new LanguageInfo("zh", "\u4e2d\u6587", "Chinese", "zh-CN", "zh-CN"),
                        new LanguageInfo("cs", "\u010ce\u0161tina", "Czech", "cs-CZ", "cs-CZ"),
                        new LanguageInfo("sk", "Sloven\u010dina", "Slovak", "sk-SK", "sk-SK"),
                        new LanguageInfo("sv", "Svenska", "Swedish", "sv-SE", "sv-SE"),
                        new LanguageInfo("da", "Dansk", "Danish", "da-DK", "da-DK"),
                        new LanguageInfo("no", "Norsk", "Norwegian", "nb-NO", "nb-NO"),
                        new LanguageInfo("fi", "Suomi", "Finnish", "fi-FI", "fi-FI"),
                        new LanguageInfo("el", "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "Greek", "el-GR", "el-GR"),
                        new LanguageInfo("bg", "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "Bulgarian",
                                "bg-BG", "bg-BG"),
                        new LanguageInfo("hr", "Hrvatski", "Croatian", "hr-HR", "hr-HR"),
                        new LanguageInfo("et", "Eesti", "Estonian", "et-EE", "et-EE"),
                        new LanguageInfo("lv", "Latvie\u0161u", "Latvian", "lv-LV", "lv-LV"),
                        new LanguageInfo("lt", "Lietuvi\u0173", "Lithuanian", "lt-LT", "lt-LT"),
                        new LanguageInfo("ca", "Catal\u00e0", "Catalan", "ca-ES", "ca-ES")
                });
    }
}
