package app.telnoro

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasTestTag
import org.robolectric.Robolectric
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: signed out, resuming a stored session, a deep link, the shared profile link and a kept peer link. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun link(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    @Test
    fun startsSignedOutAndResumesAStoredSessionOnTheNextStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.signIn("dora@example.com")
            rule.waitForTag("bottom_navigation")
        }
        // The next start of the program: the application is created again over the stored session.
        AppTestSupport.restartApp()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForTag("bottom_navigation")
            assertEquals(0, rule.onAllNodesWithTag("signin_email").fetchSemanticsNodes().size)
        }
    }

    // MainActivity clears a handled link from its intent, so these run on Robolectric's controller
    // rather than ActivityScenario, which finds its activity by the intent it started.
    @Test
    fun aYouLinkOpensTheYouTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.signIn("emil@example.com")
        rule.waitForTag("nav_you")
        controller.newIntent(link("telnoro://you"))
        rule.waitUntil(5_000) { rule.onAllNodes(isSelected() and hasTestTag("nav_you")).fetchSemanticsNodes().isNotEmpty() }
        controller.pause().stop().destroy()
    }

    @Test
    fun theSharedProfileLinkOpensTheRecipientsConfirmation() {
        AppTestSupport.secondUser("frida@example.com")
        val id = AppTestSupport.server.publicId("frida@example.com")
        // The forms IdentityResolver accepts reach MainActivity; a host the code doesn't accept doesn't.
        val packageManager = ApplicationProvider.getApplicationContext<TelnoroApp>().packageManager
        fun handler(uri: String) = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), 0)?.activityInfo?.name
        assertEquals(MainActivity::class.java.name, handler("https://sampleapp.example/u/$id"))
        assertEquals(MainActivity::class.java.name, handler("sampleapp://u/$id"))
        assertEquals(null, handler("https://other.example/u/$id"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, link("https://sampleapp.example/u/$id")).setup()
        rule.signIn("gabor@example.com")
        rule.waitForTag("newchat_recipient")
        controller.pause().stop().destroy()
    }

    @Test
    fun aPendingPeerLinkSurvivesRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, link("https://messenger.example/u/ABCD2345")).setup()
        rule.waitForTag("signin_email")
        controller.recreate()
        assertEquals("https://messenger.example/u/ABCD2345", controller.get().linkedPeer.value)
        controller.pause().stop().destroy()
    }
}
