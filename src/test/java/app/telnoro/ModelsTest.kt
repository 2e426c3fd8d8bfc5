package app.telnoro

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

/** The models page from the You tab: a model is downloaded and deleted again; the voice data install. */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Scrolls first so that the node is on screen before the click.
     */
    private fun click(tag: String) = rule.onNodeWithTag(tag).performScrollTo().performClick()

    @Test
    fun aModelIsDownloadedAndDeletedOnTheModelsPage() {
        rule.openYouTab("gizella@example.com")
        click("settings_row_Fordítási modellek és hangadatok")
        rule.waitForTag("models_screen")
        // In each state only one of the pair may be enabled: download before and after deletion,
        // delete after download.
        rule.waitEnabled("model_download_fr")
        rule.onNodeWithTag("model_delete_fr").assertIsNotEnabled()
        click("model_download_fr")
        rule.waitEnabled("model_delete_fr")
        rule.onNodeWithTag("model_download_fr").assertIsNotEnabled()
        click("model_delete_fr")
        rule.waitEnabled("model_download_fr")
        rule.onNodeWithTag("model_delete_fr").assertIsNotEnabled()
        // The voice data install asks the speech engine for the data of the app's language.
        click("models_voice_install")
        // Robolectric records the started intent instead of launching a speech engine.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", intent.action)
        assertEquals((rule.activity.application as TelnoroApp).graph.appLanguageCode(), intent.getStringExtra("language"))
    }
}
