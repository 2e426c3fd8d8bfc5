package app.telnoro

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import stubs.device.AndroidKeyStoreProvider
import unnamed.AppGraph
import unnamed.DatabaseRegistry
import unnamed.OlmCryptoStore
import unnamed.RefHolder
import stubs.server.ApiServer
import unnamed.ServerAddress

/** Starts the API stand-in on 127.0.0.1 and points the app at it; signs a user in through the UI. */
object AppTestSupport {
    lateinit var server: ApiServer

    fun startServer() {
        // The Olm store is kept process-wide, as in the app; each test class's app opens its own.
        DatabaseRegistry.holder.value = null
        server = ApiServer.start(0)
        ServerAddress.set(server.baseUrl())
        AndroidKeyStoreProvider.install()
    }

    /**
     * Ends a test's app: its graph's background work stops and the Olm store that the graphs share
     * closes, so that work left running can't hand its store, in that test's files, to the next app.
     */
    fun closeApp() {
        ApplicationProvider.getApplicationContext<TelnoroApp>().graph.applicationScope.cancel()
        synchronized(DatabaseRegistry.holder) {
            (DatabaseRegistry.holder.value as OlmCryptoStore?)?.close()
            DatabaseRegistry.holder.value = null
        }
    }

    /** The app's next start, as after its process ended: closeApp, then TelnoroApp.onCreate. */
    fun restartApp() {
        closeApp()
        ApplicationProvider.getApplicationContext<TelnoroApp>().onCreate()
    }

    fun stopServer() {
        server.stop()
        ServerAddress.set(null)
    }

    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 20_000) =
        waitUntil(timeoutMs) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeTestRule.waitForTag(tag: String, timeoutMs: Long = 10_000) {
        // The tree as the last action left it, not one a click has yet to recompose.
        waitForIdle()
        waitUntil(timeoutMs) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    }

    fun ComposeTestRule.waitEnabled(tag: String) = waitUntil(10_000) {
        runCatching { onNodeWithTag(tag).assertIsEnabled() }.isSuccess
    }

    /** Requests a code for the address and enters the one the stand-in mailed (or the given one). */
    fun ComposeTestRule.signIn(email: String, code: String? = null) {
        waitForTag("signin_email")
        onNodeWithTag("signin_email").performTextInput(email)
        onNodeWithTag("signin_request_code").performClick()
        waitForTag("signin_code")
        onNodeWithTag("signin_code").performTextInput(code ?: server.lastCode(email))
        onNodeWithTag("signin_verify").performClick()
    }

    /**
     * Signs the address in and opens the You tab; waits for the profile (public id), whose loading
     * moves the rows below it, so that clicks on them land.
     */
    fun ComposeTestRule.openYouTab(email: String) {
        signIn(email)
        waitForTag("nav_you")
        onNodeWithTag("nav_you").performClick()
        waitForTag("profile_public_id")
    }

    /**
     * A second user signed in on a device of its own in this process: a real AppGraph over a
     * [UserContext], signed in through its own TokenRefresher with the mailed code (as SignInTask
     * does), its session resumed (device keys registered and uploaded). Its work is called on the
     * graph directly: workers always reach the app's own graph.
     */
    fun secondUser(email: String, name: String = "b"): AppGraph {
        val graph = AppGraph(UserContext(ApplicationProvider.getApplicationContext(), name), RefHolder())
        runBlocking {
            graph.authClient.postCodeRequest("/v1/auth/code", kotlinx.serialization.json.buildJsonObject {
                put("email", kotlinx.serialization.json.JsonPrimitive(email))
            }, null)
            graph.tokenRefresher.exchangeCredentials(email, server.lastCode(email))
            graph.sessionManager.ensureLoaded()
            graph.preKeySync.pollResult()
        }
        return graph
    }

    /** A WorkManager for this test's application: Robolectric keeps an earlier test's instance, bound to its graph. */
    fun freshWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
    }

    /**
     * Lets WorkManager see the network: Robolectric tells network callbacks about its connected
     * network only when asked to, and queued work with a network constraint waits for that.
     */
    fun reportNetwork() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        Shadows.shadowOf(manager).setNetworkCallbacksEnabled(true)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Another device's storage: its own preferences names and files directories. */
    class UserContext(base: Context, private val name: String) : ContextWrapper(base) {
        private val root = File(base.filesDir.parentFile, "user_$name")
        override fun getApplicationContext(): Context = this
        override fun getSharedPreferences(file: String, mode: Int): SharedPreferences = super.getSharedPreferences("$name.$file", mode)
        override fun deleteSharedPreferences(file: String): Boolean = super.deleteSharedPreferences("$name.$file")
        override fun getFilesDir(): File = File(root, "files").apply { mkdirs() }
        override fun getNoBackupFilesDir(): File = File(root, "no_backup").apply { mkdirs() }
        override fun getCacheDir(): File = File(root, "cache").apply { mkdirs() }
    }
}
