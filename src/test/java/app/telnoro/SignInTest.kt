package app.telnoro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserSettings

/** Sign-in with the e-mailed code from MainActivity, the chat list, and signing out. */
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
        rule.onNodeWithText("Kijelentkezés").performClick()
        rule.waitForTag("signin_email")
    }

    @Test
    fun aWrongCodeShowsItsErrorAndAnotherRequestTooSoonShowsTheWait() {
        rule.signIn("dani@example.com", code = "abcdef")
        rule.waitForText("Hibás kód.", 10_000)
        rule.onNodeWithTag("signin_change_email").performClick()
        rule.waitForTag("signin_email")
        rule.onNodeWithTag("signin_request_code").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("másodperc", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedForTheUserSettings() {
        rule.signIn("edit@example.com")
        rule.waitForTag("chat_search")
        val tokens = rule.activity.application.let { it as TelnoroApp }.graph.tokenRefresher
        val before = tokens.readCachedEntry()!!.accessToken
        AppTestSupport.server.expireAccessTokens()
        assertTrue(runBlocking { tokens.fetchSession(true) } is UserSettings)
        assertNotEquals(before, tokens.readCachedEntry()!!.accessToken)
    }
}
