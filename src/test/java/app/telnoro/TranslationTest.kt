/*
 * Tests how a received message's translation is shown and handled in A's chat. User B, working
 * from a second graph, sends a text with a German translation added to the stored message before
 * the outbox flush. A opens the chat and sees the translation with its language code. From the
 * bubble's menus A then copies the original for translation and opens the DeepL translator link.
 * Finally A pastes a translation from the clipboard, which must be stored for the message and
 * shown.
 */
package app.telnoro

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.telnoro.AppTestSupport.server
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeepLUrlBuilder
import unnamed.copy

/**
 * Translation in A's chat from MainActivity: B's message carrying a translation shows it with its
 * language; copy for translation, the DeepL link, and a pasted translation stored for the message.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsCopiesOpensAndPastesTranslations() {
        AppTestSupport.reportNetwork()
        rule.signIn("anna@example.com")
        rule.waitForTag("chat_search")
        // Waits until A's fallback key is on the server before B sends to her.
        rule.waitUntil(20_000) { server.hasFallbackKey("anna@example.com") }
        val b = AppTestSupport.secondUser("bela@example.com")
        // B's message goes out with a translation into German (the v2 body's tr and trLang).
        runBlocking {
            val sync = b.chatSync()
            // sendText only queues the message and returns its id; the outbox is flushed further
            // down.
            val id = sync.sendText(server.userId("anna@example.com"), "Jó reggelt, hogy vagy?")
            val account = sync.store.current()!!
            val data = sync.store.load(account)
            // Loads B's stored data, adds the translation fields to the message with that id,
            // leaves every other message as it is and saves it back. The later flush sends the
            // edited version.
            sync.store.save(data.copy(messages = data.messages.map {
                if (it.id == id) it.copy(translation = "Guten Morgen, wie geht's?", translationLanguage = "de", translationPrepared = true) else it
            }), account)
            sync.flushOutbox()
        }
        // Foregrounding makes A's app sync its inbox and receive B's message.
        foreground()
        rule.waitForText(server.userId("bela@example.com"))
        rule.onNodeWithText(server.userId("bela@example.com")).performClick()
        rule.waitForText("Guten Morgen, wie geht's?")
        rule.onNodeWithText("de").assertExists()
        // single() holds because A's only incoming message is B's.
        val message = graph().chatSync().chats.value.single { !it.outgoing }
        assertEquals("Jó reggelt, hogy vagy?", message.text)

        // Copy for translation from the bubble's long-press menu.
        rule.onNodeWithTag("message_bubble_${message.id}").performTouchInput { longClick() }
        rule.onNodeWithText("Másolás fordításhoz").performClick()
        val clipboard = graph().context.getSystemService(ClipboardManager::class.java)!!
        // The clipboard must hold the original text, not the translation.
        assertEquals(message.text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // DeepL opens the translator link from the text's detected language (Hungarian) to the user's.
        rule.onNodeWithTag("message_actions_${message.id}").performClick()
        rule.onNodeWithTag("message_deepl").performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<TelnoroApp>())
        var intent: Intent? = null
        rule.waitUntil(20_000) {
            // Takes started activities one by one until a VIEW intent appears; any others taken on
            // the way are dropped.
            intent = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            intent != null
        }
        // The expected link is built with the same builder, from hu to the app's language.
        assertEquals(DeepLUrlBuilder.buildTranslatorUrl(message.text, "hu", graph().appLanguageCode()), intent!!.dataString)
        // The prefix pins the language pair, hu to en-us, under Robolectric's English locale.
        assertTrue(intent!!.dataString!!.startsWith("https://www.deepl.com/translator#hu/en-us/"))

        // A pasted translation is stored for the message and shown.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "Jó reggelt, hogy vagy? (kézi)"))
        rule.onNodeWithTag("message_actions_${message.id}").performClick()
        rule.onNodeWithTag("message_paste_translation").performClick()
        // Checks the stored chat data first, then the text on screen.
        rule.waitUntil(10_000) { graph().chatSync().chats.value.single { it.id == message.id }.translation == "Jó reggelt, hogy vagy? (kézi)" }
        rule.waitForText("Jó reggelt, hogy vagy? (kézi)")
    }

    private fun foreground() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun graph() = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
}
