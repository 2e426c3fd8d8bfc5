package app.telnoro.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import app.telnoro.AppTestSupport
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (build/start.sh), not part of the test run: starts the API stand-in, opens
 * MainActivity as a user would, prints the texts of the screen shown and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    init {
        AppTestSupport.startServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForTag("signin_email")
        rule.waitForIdle()
        println("Telnoro API stand-in at " + AppTestSupport.server.baseUrl())
        println("Screen texts:")
        rule.onAllNodes(isRoot().not()).fetchSemanticsNodes().forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) println("  " + it.text) }
        }
        val file = File(System.getProperty("telnoro.screen", "target/screen.png"))
        file.parentFile?.mkdirs()
        // The window is drawn directly: Robolectric's paused looper gives no frame callback to wait for.
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: " + file.absolutePath)
        AppTestSupport.stopServer()
    }
}
