package app.telnoro

import android.Manifest
import android.content.ClipboardManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.telnoro.AppTestSupport.server
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The chat screens from MainActivity: B's text shows unread in A's chat list, A opens the chat,
 * dictates a reply (after a recogniser error) while the server is down (pending, then failed),
 * retries it (sent), deletes B's text on both sides, copies a message and deletes the conversation on both sides.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun readsRepliesRetriesAndDeletes() {
        AppTestSupport.reportNetwork()
        rule.signIn("anna@example.com")
        rule.waitForTag("chat_search")
        rule.waitUntil(20_000) { server.hasFallbackKey("anna@example.com") }
        val b = AppTestSupport.secondUser("bela@example.com")
        val belaId = server.userId("bela@example.com")
        runBlocking {
            b.chatSync().sendText(server.userId("anna@example.com"), "szia")
            b.chatSync().flushOutbox()
        }
        foreground()
        rule.waitUntil(20_000) { badges() == 1 }
        rule.onNodeWithText(belaId).performClick()
        rule.waitForTag("chat_screen")
        rule.onNodeWithText("szia").assertExists()
        rule.waitUntil { badges() == 0 }

        // A reply while the server is down is pending, then failed; the retry sends it.
        server.setUnavailable(true)
        // The reply is dictated: the microphone asks for RECORD_AUDIO; a recogniser error shows its
        // text by the field, the next dictation's recognised text fills the field.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        rule.onNodeWithText("\uD83C\uDF99").performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        rule.waitForText("A diktálás nem sikerült.")
        rule.onNodeWithText("\uD83C\uDF99").performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("itt vagy?"))
        })
        rule.onNodeWithTag("chat_send").performClick()
        rule.waitForText("Küldés…")
        foreground()
        rule.waitForText("Nem sikerült elküldeni")
        server.setUnavailable(false)
        val reply = graph().chatSync().chats.value.single { it.text == "itt vagy?" }.id
        rule.onNodeWithTag("message_retry_$reply").performClick()
        rule.waitForText("Küldés…")
        foreground()
        rule.waitForText("Elküldve")

        // B's text deleted on both sides.
        val text = graph().chatSync().chats.value.single { it.text == "szia" }.id
        rule.onNodeWithTag("message_actions_$text").performClick()
        rule.onNodeWithTag("message_delete_everyone").performClick()
        rule.waitUntil { rule.onAllNodesWithText("szia").fetchSemanticsNodes().isEmpty() }
        foreground()
        rule.waitUntil(20_000) {
            runBlocking { b.chatSync().countUnreadAfterSync() }
            b.chatSync().chats.value.none { it.text == "szia" }
        }
        assertEquals(listOf("itt vagy?"), b.chatSync().chats.value.map { it.text })

        // A message copied; the whole conversation deleted on both sides.
        rule.onNodeWithTag("message_actions_$reply").performClick()
        rule.onNodeWithTag("message_copy").performClick()
        val clip = graph().context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("itt vagy?", clip.getItemAt(0).text.toString())
        rule.onNodeWithTag("chat_menu").performClick()
        rule.onNodeWithTag("chat_delete_conversation").performClick()
        rule.onNodeWithTag("chat_delete_everyone").performClick()
        rule.waitForTag("chat_search")
        foreground()
        rule.waitUntil(20_000) {
            runBlocking { b.chatSync().countUnreadAfterSync() }
            b.chatSync().chats.value.isEmpty()
        }
    }

    /** Back in the foreground, the app syncs the inbox and sends the outbox. */
    private fun foreground() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun badges() = rule.onAllNodesWithTag("nav_unread_badge", useUnmergedTree = true).fetchSemanticsNodes().size

    private fun graph() = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
}
