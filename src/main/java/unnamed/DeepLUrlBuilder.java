/*
 * Builds a link to the DeepL web translator with the language pair and the text in the URL
 * fragment. buildTranslatorUrl escapes and percent-encodes the text, then calls mapLanguageCode
 * once for the source and once for the target. If the text or the finished URL is too long, or the
 * source is not recognised, it returns the bare translator address instead.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class DeepLUrlBuilder {

    /**
     * Target codes get a regional form, e.g. "pt" gives "pt-br" as target but "pt" as source; "no"
     * gives "nb" on both sides, and other codes pass through unchanged.
     */
    public static String mapLanguageCode(final String inputLang, final boolean target) {
        final LanguageInfo language = Languages.find(inputLang);
        final String code = language != null ? language.code : null;
        if (code != null) {
            switch (code) {
                case "fr": {
                    return target ? "fr-fr" : "fr";
                }
                case "de": {
                    return target ? "de-de" : "de";
                }
                case "zh": {
                    return target ? "zh-hans" : "zh";
                }
                case "es": {
                    return target ? "es-es" : "es";
                }
                case "pt": {
                    return target ? "pt-br" : "pt";
                }
                case "no": {
                    return "nb";
                }
                case "en": {
                    return target ? "en-us" : "en";
                }
                default: {
                    return code;
                }
            }
        }
        // Reached when the lookup fails, so an unknown language becomes "en-us" on the source side
        // as well as the target side.
        return "en-us";
    }

    public static String buildTranslatorUrl(final String text, final String sourceLang, final String targetLang) {
        final int maxUrlLength = 2000;
        // Only the source is checked here; an unknown target still gets a URL through the
        // mapLanguageCode fallback.
        if (text.length() > maxUrlLength || Languages.find(sourceLang) == null) {
            return "https://www.deepl.com/translator";
        }
        final StringBuilder escapedBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            final char c = text.charAt(i);
            // '/' separates source, target and text in the fragment, so it and the escape
            // characters get a backslash first: "a/b" becomes "a\/b", then "a%5C%2Fb" after
            // encoding.
            if (c == '/' || c == '\\' || c == '|') {
                escapedBuilder.append('\\');
            }
            escapedBuilder.append(c);
        }
        final String escapedText = escapedBuilder.toString();
        final String encodedText;
        try {
            encodedText = URLEncoder.encode(escapedText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Writing throw here lets the compiler see that encodedText is assigned on every path
            // that continues.
            throw sneakyThrow(e);
        }
        final String encoded = qc4.l(encodedText, "+", "%20");
        final String normalizedSrc = DeepLUrlBuilder.mapLanguageCode(sourceLang, false);
        final String normalizedTgt = DeepLUrlBuilder.mapLanguageCode(targetLang, true);
        final String url = "https://www.deepl.com/translator#" + normalizedSrc + "/" + normalizedTgt + "/" + encoded;
        // Checked again because encoding lengthens the text, since each non-ASCII character
        // becomes several %XX groups.
        if (url.length() > maxUrlLength) {
            return "https://www.deepl.com/translator";
        }
        return url;
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
