package unnamed

import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The on-device language detector of the chat (ChatMessageComposablesKt.resolveTranslatedText).
 * The app's on-device identification model (ML Kit) isn't served here; the served optimaize
 * language-detector does the work with its built-in language profiles.
 */
class ik6 {
    private val detector: LanguageDetector by lazy {
        LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().readAllBuiltIn())
            .build()
    }

    /** The language code detected for text, null when undetermined. */
    suspend fun m(text: String?): String? {
        if (text == null) return null
        return withContext(Dispatchers.Default) {
            detector.detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text)).orNull()?.language
        }
    }

    companion object {
        /** The shared detector. */
        @JvmField
        val Z = ik6()
    }
}
