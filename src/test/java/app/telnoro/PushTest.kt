package app.telnoro

import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.telnoro.AppTestSupport.server
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.push.TelnoroFirebaseMessagingService
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.fcm.FcmStandIn
import unnamed.sl

/** The FCM token on the server while signed in; a "wake" push: notification on the sound setting's channel, then InboxWorker. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * One test server serves the whole class; it starts before the first test and stops after the
     * last.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TelnoroApp>()
    private val bea = "bea@example.com"

    /** Waits for the condition, running the main looper's tasks meanwhile (WorkManager posts some there). */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** A's text to B; waits for the wake push to reach B's service and for the "push-inbox" work to finish. */
    private fun sendAndFetch(a: unnamed.AppGraph, fcm: FcmStandIn, text: String) {
        // The delivered count before this send, so the wait below needs a new push rather than an
        // earlier one such as the ping.
        val pushes = fcm.delivered()
        runBlocking { a.chatSync().sendText(server.userId(bea), text); a.chatSync().flushOutbox() }
        // The push reaching B's service and the work finishing are separate waits, because the
        // callers' assertions read what the finished work left behind.
        waitFor { fcm.delivered() > pushes }
        val work = WorkManager.getInstance(app)
        // The list must also be non-empty, because all() on an empty list is true and would pass
        // before the work was even enqueued.
        waitFor { work.getWorkInfosForUniqueWork("push-inbox").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
    }

    /**
     * Clears the Firebase instances so this test's Firebase setup does not carry into a later test
     * in the same process.
     */
    @After fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun wakePushNotifiesOnTheSoundChannelAndInboxWorkerFetches() {
        AppTestSupport.freshWorkManager()
        AppTestSupport.reportNetwork()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val fcm = FcmStandIn.install(app, TelnoroFirebaseMessagingService::class.java)
        server.setPushSender(fcm)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.signIn(bea)
        rule.waitForTag("chat_search")
        waitFor { fcm.currentToken() != null && server.pushToken(bea) == fcm.currentToken() }
        val a = AppTestSupport.secondUser("ada@example.com", "a")
        // The activity is stopped while pushes arrive; it is resumed only for the sign-out at the
        // end.
        scenario.moveToState(Lifecycle.State.CREATED)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)

        fcm.send(fcm.currentToken()!!, mapOf("t" to "ping"))
        fcm.awaitDelivery()
        // A ping alone must leave no notification behind.
        assertTrue(notifications.allNotifications.isEmpty())

        sendAndFetch(a, fcm, "szia")
        // single() also proves that exactly one notification exists after the first message.
        assertEquals("telnoro_messages_high", notifications.allNotifications.single().channelId)
        assertTrue(app.graph.chatSync().chats.value.any { it.text == "szia" && !it.outgoing })

        // The second argument is an sl whose g returns null; only the stored sound setting matters
        // here.
        runBlocking { app.appInitializer.setMessageSound(false, object : sl { override suspend fun g(enabled: Boolean): Any? = null }) }
        sendAndFetch(a, fcm, "itt vagy?")
        // Still a single notification, now on the silent channel: the second message's
        // notification takes the place of the first instead of adding one.
        assertEquals("telnoro_messages_silent", notifications.allNotifications.single().channelId)

        // FCM replaces the token: onNewToken registers the new one.
        val replaced = fcm.rotateToken()
        // The server must end up holding the rotated token, not the old one.
        waitFor { server.pushToken(bea) == replaced }

        scenario.moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithTag("nav_you").performClick()
        rule.onNodeWithText("Kijelentkezés").performClick()
        rule.waitForTag("signin_email")
        // After sign-out the server holds no token for bea.
        assertEquals(null, server.pushToken(bea))
    }
}
