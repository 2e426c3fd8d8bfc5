package app.telnoro

import android.speech.tts.Voice
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTextToSpeech
import androidx.compose.runtime.mutableStateOf
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import unnamed.ActionCallback
import unnamed.DownloadStatus
import unnamed.ModelRepository
import unnamed.ModelSelection
import unnamed.ModelSelections
import unnamed.ModelStatusLoader
import unnamed.Invokable
import unnamed.SelectionResult
import unnamed.TtsVoiceInstaller
import unnamed.VoiceInputs
import unnamed.VoiceSelection
import java.util.Locale

/** The choice of an offline read-aloud voice, the models' status. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun readAloudTakesAnOfflineInstalledVoiceOfTheLanguage() {
        val hu = Locale("hu", "HU")
        fun voice(name: String, locale: Locale, network: Boolean, features: Set<String> = emptySet()) =
            ShadowTextToSpeech.addVoice(Voice(name, locale, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, network, features))
        voice("hu-network", hu, network = true)
        voice("hu-not-installed", hu, network = false, features = setOf("notInstalled"))
        voice("hu-offline", hu, network = false)
        voice("en-offline", Locale.US, network = false)
        val installer = TtsVoiceInstaller(ApplicationProvider.getApplicationContext(), "hu", Invokable { it }, ActionCallback { Unit })

        assertEquals(SelectionResult.Selected, VoiceInputs.selectLanguage(VoiceSelection(installer), "hu"))
        assertEquals("hu-offline", installer.tts.voice.name)
        assertEquals(SelectionResult.Missing, VoiceInputs.selectLanguage(VoiceSelection(installer), "fr"))
    }

    @Test
    fun modelsShowTheirSelectionAndADownloadedModelAsDownloaded() = runBlocking {
        RemoteModelManager.getInstance().download(TranslateRemoteModel.Builder("de").build(), DownloadConditions.Builder().build())
        val selections = ModelSelections().apply { selections = mapOf("de" to ModelSelection.Selected); initialized = true }
        val statuses = mutableStateOf<Map<String, Boolean?>>(emptyMap())
        val loading = mutableStateOf<Map<String, Any?>>(emptyMap())
        val loader = ModelStatusLoader(ModelRepository(), selections, statuses, loading, mutableStateOf(0))
        val job = launch { loader(this) }
        while (loading.value.isEmpty()) yield()
        job.cancel()
        assertEquals(true, statuses.value["de"])
        assertEquals(false, statuses.value["hu"])
        assertEquals(DownloadStatus.Downloaded, loading.value["de"])
        assertEquals(DownloadStatus.NotDownloaded, loading.value["hu"])
    }
}
