package app.telnoro

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import app.telnoro.ui.chat.PortraitCaptureActivity
import com.google.zxing.client.android.Intents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new chat from another user's public id, typed or scanned as a share link, and her name after a
 * restart; the look-up's errors; a peer's chat under his name; the display name's sync at start.
 */
@RunWith(RobolectricTestRunner::class)
class NewChatTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    // As AppTestSupport.startServer does for the first test, the next test's app opens its own Olm
    // store; the server is up again.
    @After fun reset() {
        AppTestSupport.closeApp()
        AppTestSupport.server.setUnavailable(false)
    }

    private fun ComposeTestRule.text(tag: String) =
        onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("") { it.text }

    /** Signs in, opens the You tab and returns the public id shown there, after saving [name] if given. */
    private fun ownPublicId(email: String, name: String? = null): String {
        rule.signIn(email)
        rule.waitForTag("nav_you")
        rule.onNodeWithTag("nav_you").performClick()
        rule.waitForTag("profile_public_id")
        if (name != null) {
            rule.onNodeWithTag("profile_name").performTextReplacement(name)
            rule.onNodeWithTag("profile_name_save").performClick()
            rule.waitForTag("profile_display_name")
        }
        return rule.text("profile_public_id")
    }

    private fun lookUp(input: String) {
        rule.onNodeWithTag("newchat_input").performTextReplacement(input)
        rule.onNodeWithTag("newchat_lookup").performClick()
    }

    @Test
    fun opensTheChatWithTheUserWhoseIdIsEnteredOrScanned() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val bea = ownPublicId("bea@example.com", "Bea")
            rule.onNodeWithTag("you_logout").performClick()
            rule.signIn("adam@example.com")
            rule.waitForTag("chat_new")
            rule.onNodeWithTag("chat_new").performClick()
            // The scanner returns Bea's share link as the capture activity does.
            rule.waitForTag("newchat_scan")
            rule.onNodeWithTag("newchat_scan").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(PortraitCaptureActivity::class.java.name, started.intent.component?.className)
                val result = Intent().putExtra(Intents.Scan.RESULT, "https://sampleapp.example/u/$bea")
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
            }
            rule.waitForTag("newchat_recipient")
            rule.onNodeWithTag("newchat_recipient").assertTextEquals("Bea")
            // Her user id names her too: her public id and name are fetched, with the token refreshed after a 401.
            rule.onNodeWithTag("newchat_back").performClick()
            AppTestSupport.server.expireAccessTokens()
            lookUp(AppTestSupport.server.userId("bea@example.com"))
            rule.waitForTag("newchat_recipient")
            rule.waitUntil(10_000) { rule.text("newchat_recipient") == "Bea" }
            // Back to the input: Bea's public id typed in leads to her, and confirming opens the chat.
            rule.onNodeWithTag("newchat_back").performClick()
            lookUp(bea)
            rule.waitForTag("newchat_recipient")
            rule.onNodeWithTag("newchat_recipient").assertTextEquals("Bea")
            rule.onNodeWithTag("newchat_confirm").performClick()
            rule.waitForTag("chat_title")
            rule.onNodeWithTag("chat_title").assertTextEquals("Bea")
            // A text keeps the chat in the list.
            rule.onNodeWithTag("chat_input").performTextInput("szia")
            rule.onNodeWithTag("chat_send").performClick()
            rule.waitForText("szia")
        }
        // The next start, with the server down: her name comes from the device.
        AppTestSupport.server.setUnavailable(true)
        AppTestSupport.restartApp()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Bea")
        }
    }

    @Test
    fun aPeerWhoStartsAChatShowsUnderTheirName() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.signIn("fanni@example.com")
            rule.waitForTag("chat_search")
            rule.onNodeWithTag("nav_profile", useUnmergedTree = true).assertExists()
            rule.waitUntil(20_000) { AppTestSupport.server.hasFallbackKey("fanni@example.com") }
            val gabor = AppTestSupport.secondUser("gabor@example.com")
            runBlocking {
                gabor.identityResolver.registerName("Gábor")
                gabor.chatSync().sendText(AppTestSupport.server.userId("fanni@example.com"), "szia")
                gabor.chatSync().flushOutbox()
            }
            // Back in the foreground, the inbox brings his chat and his name is looked up.
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            rule.waitForText("Gábor")
            rule.onNodeWithText("Gábor").performClick()
            rule.waitForTag("chat_title")
            rule.onNodeWithTag("chat_title").assertTextEquals("Gábor")
        }
    }

    @Test
    fun refusesAnUnknownIdAndOnesOwnId() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val own = ownPublicId("cecil@example.com")
            rule.onNodeWithTag("nav_home").performClick()
            rule.waitForTag("chat_new")
            rule.onNodeWithTag("chat_new").performClick()
            rule.waitForTag("newchat_input")
            lookUp("ZZZZ-ZZZZ")
            rule.waitForTag("newchat_error")
            rule.onNodeWithTag("newchat_error").assertTextEquals("Nincs ilyen azonosítójú felhasználó.")
            // A user id names nobody the server knows: its look-up (RetryingFetcher) ends in the same error.
            lookUp("123e4567-e89b-12d3-a456-426614174000")
            rule.waitForTag("newchat_error")
            rule.onNodeWithTag("newchat_error").assertTextEquals("Nincs ilyen azonosítójú felhasználó.")
            lookUp(own)
            rule.waitForTag("newchat_error")
            rule.onNodeWithTag("newchat_error").assertTextEquals("Ez a saját azonosítód.")
        }
    }

    @Test
    fun aNameKeptOnTheDeviceIsSentAtTheNextStart() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.signIn("dora@example.com")
            rule.waitForTag("nav_you")
            // A name stored on the device before it reached the server (ProfileStore under the user id).
            val graph = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
            graph.profileStore.getPreferences().edit().putString(AppTestSupport.server.userId("dora@example.com"), " Dóra ").commit()
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            rule.waitUntil(10_000) { runBlocking { graph.identityResolver.resolveOwnIdentity().displayName } == "Dóra" }
            rule.onNodeWithTag("nav_you").performClick()
            rule.waitForTag("profile_display_name")
            rule.onNodeWithTag("profile_display_name").assertTextEquals("Dóra")
        }
    }
}
