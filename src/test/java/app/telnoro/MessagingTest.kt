package app.telnoro

import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import app.telnoro.AppTestSupport.server
import app.telnoro.AppTestSupport.signIn
import app.telnoro.messages.Envelope
import app.telnoro.messages.Wire
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountActions
import unnamed.DeliveryStatus

/**
 * Two users against the server and Olm stand-ins: device keys after sign-in and their top-up, a text
 * from A to B through the outbox and MessageWorker, B's inbox sync, an undecryptable delivery, a
 * send while the server is down and its retry, a message and a conversation deleted on both sides;
 * a claimed key that doesn't verify, an identity reset whose kept chats come back after a restart
 * and a text retried until its peer has keys.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val anna = "anna@example.com"
    private val bela = "bela@example.com"

    @Before fun work() {
        AppTestSupport.freshWorkManager()
        AppTestSupport.reportNetwork()
    }

    // As AppTestSupport.startServer does for the first test, the next test's app opens its own Olm store.
    @After fun closeStore() {
        AppTestSupport.closeApp()
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    @Test
    fun keysTextAndDeletionBetweenTwoUsers() {
        rule.signIn(anna)
        val a = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
        waitFor { server.oneTimeKeyCount(anna) == 100 && server.hasFallbackKey(anna) }
        val b = AppTestSupport.secondUser(bela)
        assertEquals(100, server.oneTimeKeyCount(bela))
        // A key sync uploads no one-time keys while 20 or more are left; below 20 it tops them up.
        for ((left, after) in listOf(30 to 30, 0 to 100)) {
            server.dropOneTimeKeys(bela, left)
            runBlocking { b.preKeySync.pollResult() }
            assertEquals(after, server.oneTimeKeyCount(bela))
        }

        // A's text goes out through the outbox and MessageWorker; B's inbox sync decrypts it.
        val annaId = server.userId(anna)
        val belaId = server.userId(bela)
        val id = runBlocking { a.chatSync().sendText(belaId, "szia") }
        waitFor { a.chatSync().chats.value.any { it.id == id && it.state == DeliveryStatus.Sent } }
        assertEquals(1, runBlocking { b.chatSync().countUnreadAfterSync() })
        val received = b.chatSync().chats.value.single()
        assertEquals(listOf("szia", annaId, false), listOf(received.text, received.peer, received.outgoing))

        // A delivery in no known session, fetched by InboxWorker as after a wake push, shows as undecryptable.
        val wire = Wire(b.openDatabase().accountId, "no-such-session", 1, Base64.getEncoder().encodeToString(ByteArray(32)))
        val ciphertext = Base64.getEncoder().encodeToString(Json.encodeToString(Wire.Companion.serializer(), wire).encodeToByteArray())
        runBlocking { b.repository.send(b.registeredDeviceId()!!, listOf(Envelope(a.registeredDeviceId()!!, ciphertext))) }
        AccountActions(a, 12).get()
        waitFor { a.chatSync().chats.value.any { it.undecryptable } }

        // A send while the server is down stays unsent with its error; the retry goes through.
        server.setUnavailable(true)
        val second = runBlocking { a.chatSync().sendText(belaId, "itt vagy?") }
        waitFor { a.chatSync().chats.value.single { it.id == second }.isRetryable() }
        server.setUnavailable(false)
        runBlocking { a.chatSync().retryMessage(second) }
        waitFor { a.chatSync().chats.value.any { it.id == second && it.state == DeliveryStatus.Sent } }

        // A deletes "szia" for both, B then the whole conversation; A's foreground sync (MainActivity.onStart) applies it.
        runBlocking { a.chatSync().deleteMessage(id, true) }
        waitFor { runBlocking { b.chatSync().countUnreadAfterSync() }; b.chatSync().chats.value.map { it.text } == listOf("itt vagy?") }
        runBlocking {
            b.chatSync().deleteConversation(annaId, true)
            b.chatSync().flushOutbox()
        }
        assertTrue(b.chatSync().chats.value.isEmpty())
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        waitFor { a.chatSync().chats.value.none { it.peer == belaId } }
    }

    @Test
    fun keysThatDontVerifyOrAreRetired() {
        val aliz = "aliz@example.com"
        rule.signIn(aliz)
        val a = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
        waitFor { server.oneTimeKeyCount(aliz) == 100 }
        val b = AppTestSupport.secondUser("bence@example.com")
        val alizId = server.userId(aliz)
        fun send(text: String) = runBlocking { b.chatSync().sendText(alizId, text).also { b.chatSync().flushOutbox() } }
        fun sent(id: String) = b.chatSync().chats.value.single { it.id == id }
        // A's own text is the history that the identity reset keeps.
        val own = runBlocking { a.chatSync().sendText(server.userId("bence@example.com"), "szia") }
        waitFor { a.chatSync().chats.value.any { it.id == own && it.state == DeliveryStatus.Sent } }
        // A claimed key whose signature doesn't verify is refused: the text fails.
        server.corruptKeySignatures(aliz)
        assertEquals(listOf(DeliveryStatus.Failed, "invalid_key_signature"), sent(send("rossz")).let { listOf(it.state, it.error) })
        // The server retires A's identity: until A has keys again a text to A can only be retried.
        val retiredKeys = server.identityKeys(aliz)
        server.retireDevices(aliz)
        val later = send("később")
        assertTrue(sent(later).isRetryable())
        // At the next start (the app in the background) the key sync meets identity_retired; the recovery
        // (AccountActions code 4, ActionRunnable kind 2) registers a new identity with its keys.
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        AppTestSupport.restartApp()
        waitFor { server.retiredAnswers() > 0 && server.identityKeys(aliz).let { it.size == 1 && it != retiredKeys } && server.oneTimeKeyCount(aliz) == 100 }
        // The kept chat is read back after another start (a new TelnoroApp.onCreate and MainActivity), with the notice until the retry.
        AppTestSupport.restartApp()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("szia")
        rule.waitForTag("chat_keys_retry")
        rule.onNodeWithTag("chat_keys_retry").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("chat_keys_retry").fetchSemanticsNodes().isEmpty() }
        // The retry goes through to the new identity.
        val a2 = ApplicationProvider.getApplicationContext<TelnoroApp>().graph
        runBlocking { b.chatSync().retryMessage(later); b.chatSync().flushOutbox() }
        waitFor { runBlocking { a2.chatSync().countUnreadAfterSync() }; a2.chatSync().chats.value.any { it.text == "később" } }
        // The new identity answers; B's next text goes to the retired and the new device, and only the new one gets it.
        val answer = runBlocking { a2.chatSync().sendText(server.userId("bence@example.com"), "megjött") }
        waitFor { a2.chatSync().chats.value.any { it.id == answer && it.state == DeliveryStatus.Sent } }
        runBlocking { b.chatSync().countUnreadAfterSync() }
        assertEquals(DeliveryStatus.Sent, sent(send("örülök")).state)
        scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        rule.waitForText("örülök")
        scenario.close()
    }
}
