package app.telnoro

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import stubs.device.AndroidKeyStoreProvider
import stubs.server.ApiServer
import unnamed.ServerAddress

/** Starts the API stand-in on 127.0.0.1 and points the app at it; signs a user in through the UI. */
object AppTestSupport {
    lateinit var server: ApiServer

    fun startServer() {
        server = ApiServer.start(0)
        ServerAddress.set(server.baseUrl())
        AndroidKeyStoreProvider.install()
    }

    fun stopServer() {
        server.stop()
        ServerAddress.set(null)
    }

    fun ComposeTestRule.waitForTag(tag: String, timeoutMs: Long = 10_000) {
        waitUntil(timeoutMs) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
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
}
