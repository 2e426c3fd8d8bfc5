/*
 * Runs sign-in with the mailed code through MainActivity against the test server. The first test
 * checks that the Olm store's keystore alias appears after sign-in and is gone after sign-out. It
 * then signs a second address in on the same install and exchanges a text each way with a second
 * user. foreground() starts the inbox sync and outbox send between those steps. The other tests
 * cover a wrong code, the wait shown for a code requested too soon, and the refresh of an expired
 * access token when user settings are fetched.
 */
package app.telnoro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserSettings
import java.security.KeyStore

/** Sign-in with the e-mailed code from MainActivity, the chat list, signing out and another address signing in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun signsInWithTheMailedCodeThenSignsOut() {
        rule.signIn("cili@example.com")
        rule.waitForTag("chat_search")
        rule.waitForTag("nav_you")
        rule.onNodeWithTag("nav_you").performClick()
        // The sign-out drops the key of the install's Olm store with the store.
        val keys = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The alias must exist before sign-out, so that its absence afterwards shows the sign-out
        // removed it rather than that it was never made.
        rule.waitUntil(10_000) { keys.containsAlias("telnoro_olm_pickle_aes_256_gcm") }
        rule.onNodeWithText("Kijelentkezés").performClick()
        rule.waitForTag("signin_email")
        rule.waitUntil(10_000) { !keys.containsAlias("telnoro_olm_pickle_aes_256_gcm") }

        // Another address on the same install gets keys of its own and exchanges texts with a third user.
        val server = AppTestSupport.server
        rule.signIn("cecil@example.com")
        rule.waitForTag("nav_you")
        // Waits until the new address has 100 one-time keys on the server.
        rule.waitUntil(20_000) { server.oneTimeKeyCount("cecil@example.com") == 100 }
        // The sign-out wiped the install's identity: the new device registers without an identity reset.
        assertEquals(0, server.retiredAnswers())
        rule.onNodeWithTag("chat_keys_retry").assertDoesNotExist()
        val other = AppTestSupport.secondUser("dezso@example.com")
        // dezso sends and flushes through his own graph, outside the UI.
        runBlocking { other.chatSync().sendText(server.userId("cecil@example.com"), "szia"); other.chatSync().flushOutbox() }
        foreground()
        // The chat is listed under dezso's user id.
        rule.waitForText(server.userId("dezso@example.com"))
        rule.onNodeWithText(server.userId("dezso@example.com")).performClick()
        rule.waitForText("szia")
        rule.onNodeWithTag("chat_input").performTextInput("helló")
        rule.onNodeWithTag("chat_send").performClick()
        // Foregrounding again sends the outbox holding "helló".
        foreground()
        rule.waitUntil(20_000) {
            // Each poll first syncs dezso's inbox through countUnreadAfterSync, then looks for
            // "helló" in his synced chats, until it arrives or 20 seconds pass.
            runBlocking { other.chatSync().countUnreadAfterSync() }
            other.chatSync().chats.value.any { it.text == "helló" }
        }
    }

    /** Back in the foreground, the app syncs the inbox and sends the outbox. */
    private fun foreground() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun aWrongCodeShowsItsErrorAndAnotherRequestTooSoonShowsTheWait() {
        // "abcdef" cannot be the mailed code, so the sign-in must show the wrong-code error.
        rule.signIn("dani@example.com", code = "abcdef")
        rule.waitForText("Hibás kód.", 10_000)
        rule.onNodeWithTag("signin_change_email").performClick()
        rule.waitForTag("signin_email")
        rule.onNodeWithTag("signin_request_code").performClick()
        // Requesting a new code right after the first is answered with a wait counted in seconds;
        // the substring match accepts any number of them.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("másodperc", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedForTheUserSettings() {
        rule.signIn("edit@example.com")
        rule.waitForTag("chat_search")
        val tokens = rule.activity.application.let { it as TelnoroApp }.graph.tokenRefresher
        // The access token before expiry, so the test can check that it was replaced.
        val before = tokens.readCachedEntry()!!.accessToken
        AppTestSupport.server.expireAccessTokens()
        // After the server expired every access token, fetchSession(true) must still return
        // UserSettings, which it can only do by refreshing the token.
        assertTrue(runBlocking { tokens.fetchSession(true) } is UserSettings)
        assertNotEquals(before, tokens.readCachedEntry()!!.accessToken)
    }
}
