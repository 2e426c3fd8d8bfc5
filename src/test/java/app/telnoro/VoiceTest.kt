/*
 * Tests the models page's choice of read-aloud voice on a narrow screen with native text layout.
 * Four voices are registered with Robolectric's TextToSpeech shadow. Once the engine reports
 * success, the page must pick the offline, installed English voice, since the app runs in English,
 * and show no Hungarian row. The test also reads line counts from text layouts to check that the
 * English row's code and buttons fit on one line. Last, it downloads and then deletes the English
 * model, waiting each time for the other button to become enabled.
 */
package app.telnoro

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import app.telnoro.AppTestSupport.openYouTab
import app.telnoro.AppTestSupport.waitEnabled
import app.telnoro.AppTestSupport.waitForTag
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** The choice of an offline read-aloud voice for the app's language, shown on the models page. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** How many lines a text of the models page takes. */
    private fun lines(matcher: SemanticsMatcher): Int {
        // Runs the node's GetTextLayoutResult action to fill the list. The unmerged tree lets the
        // text node itself be matched. single() expects exactly one layout, and its lineCount is
        // the result.
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNode(matcher, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().lineCount
    }

    /**
     * The 320 by 640 dp screen makes rows narrow, and native graphics gives real text layout, so
     * the line counts are meaningful.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theModelsPageChoosesAnOfflineInstalledVoiceOfTheAppLanguage() {
        // Registers a voice with the shadow engine; the network flag and the "notInstalled"
        // feature are what the choice must skip.
        fun voice(name: String, locale: Locale, network: Boolean, features: Set<String> = emptySet()) =
            ShadowTextToSpeech.addVoice(Voice(name, locale, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, network, features))
        // Each voice tests one case: over the network, not installed, an eligible offline English
        // voice, and a different language.
        voice("en-network", Locale.US, network = true)
        voice("en-not-installed", Locale.US, network = false, features = setOf("notInstalled"))
        voice("en-offline", Locale.US, network = false)
        voice("hu-offline", Locale("hu", "HU"), network = false)
        rule.openYouTab("hedvig@example.com")
        rule.onNodeWithTag("settings_row_Fordítási modellek és hangadatok").performScrollTo().performClick()
        rule.waitForTag("models_screen")
        // The speech engine reports itself ready; the voice asked for meanwhile is chosen then.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Init is reported only after the page has asked for a voice, so the voice is chosen when
        // the engine becomes ready.
        rule.runOnIdle { shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) }
        // The app's language is English here (Robolectric's locale).
        rule.waitForTag("model_voice_en")
        // Of the US voices, only "en-offline" is both offline and free of "notInstalled".
        assertEquals("en-offline", tts.voice.name)
        rule.onNodeWithTag("model_voice_hu").assertDoesNotExist()
        // On a narrow screen the chosen voice's row keeps its language code and both buttons on one line.
        assertEquals(1, lines(hasText("en") and hasParent(hasTestTag("model_en"))))
        assertEquals(1, lines(hasText("Letöltés") and hasParent(hasTestTag("model_download_en"))))
        assertEquals(1, lines(hasText("Törlés") and hasParent(hasTestTag("model_delete_en"))))
        rule.onNodeWithTag("model_download_en").performScrollTo().performClick()
        // Each click waits for the other button to become enabled before going on.
        rule.waitEnabled("model_delete_en")
        rule.onNodeWithTag("model_delete_en").performScrollTo().performClick()
        rule.waitEnabled("model_download_en")
    }
}
