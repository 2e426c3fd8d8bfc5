/*
 * Drives the You tab's settings through MainActivity against the test server and checks each
 * change both on screen and where it is kept. Theme and design must survive a recreation and match
 * the theme preference, the theme state and AppCompat's night mode. A language choice must reach
 * the server's settings, and a change made on the server must come back at the next start. Sound
 * off must reach the shared preferences, the server and SoundPrefs. Account deletion needs the
 * mailed code and refuses a wrong one. On success it ends the session and empties local message
 * data, so the next sign-in registers fresh keys.
 */
package app.telnoro

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.telnoro.AppTestSupport.openYouTab
import app.telnoro.AppTestSupport.signIn
import app.telnoro.AppTestSupport.waitForTag
import app.telnoro.AppTestSupport.waitForText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SoundPrefs
import unnamed.ThemeMode
import unnamed.ThemeSetting
import unnamed.ThemeState
import unnamed.UserSettings

/** The You tab's settings from MainActivity: theme and design, app language, deleting the account and signing in again. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = AppTestSupport.stopServer()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, not a stored value: the activity exists only once the rule has launched it, and
     * recreate() replaces it.
     */
    private val app get() = rule.activity.application as TelnoroApp

    /**
     * Scrolls to the node first, so rows below the visible part of the tab can still be clicked.
     */
    private fun click(tag: String) = rule.onNodeWithTag(tag).performScrollTo().performClick()

    @Test
    fun darkThemeAndClassicDesignAreStoredAndSurviveRecreation() {
        rule.openYouTab("emese@example.com")
        click("theme_DARK")
        // WEB is picked before CLASSIC so that CLASSIC is stored as a real change, whatever design
        // was set before.
        click("design_WEB")
        click("design_CLASSIC")
        // The activity is rebuilt, so the selections checked below must be restored rather than
        // kept in the old activity.
        rule.activityRule.scenario.recreate()
        rule.waitForTag("theme_DARK")
        rule.onNodeWithTag("theme_DARK").assertIsSelected()
        rule.onNodeWithTag("design_CLASSIC").assertIsSelected()
        assertEquals(ThemeSetting.DARK, app.themePreference.current())
        assertEquals(ThemeMode.CLASSIC, (app.lazyThemeState.value as ThemeState).current())
        // Dark theme must also set AppCompat's process-wide night mode, not only the stored
        // preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun changedLanguageReachesTheServer() {
        rule.openYouTab("ferenc@example.com")
        click("settings_row_Nyelv")
        // Choosing Italian brings up a row flagging its missing translation model; the row's tag
        // carries its Hungarian label.
        click("language_it")
        // Italian's translation model isn't on the device: the picker flags it, and the row opens the models page.
        rule.waitForTag("settings_row_A nyelv fordítási modellje nincs letöltve")
        click("settings_row_A nyelv fordítási modellje nincs letöltve")
        rule.waitForTag("models_screen")
        val graph = app.graph
        // Polls the server's copy of the settings with the cached access token until the language
        // reads "it".
        rule.waitUntil(10_000) {
            val token = graph.tokenRefresher.readCachedEntry()!!.accessToken
            (graph.authClient.fetchSettings(token) as? UserSettings)?.language == "it"
        }
        assertEquals("it", graph.appLanguageCode())
        // A change made on the server (another device) reaches the app when it next starts.
        val token = graph.tokenRefresher.readCachedEntry()!!.accessToken
        // Changes the language directly on the server, bypassing the app, as another device would.
        graph.authClient.sendRequest("PATCH", "/v1/me", JsonObject(mapOf("language" to JsonPrimitive("fr"))), token)
        rule.activityRule.scenario.recreate()
        // After recreation the app must pick up "fr" from the server, which shows it reads
        // settings at start and does not only write them.
        rule.waitUntil(10_000) { graph.appLanguageCode() == "fr" }
    }

    @Test
    fun messageSoundOffIsStoredAndSynced() {
        rule.openYouTab("hedi@example.com")
        click("settings_sound")
        val graph = app.graph
        // message_sound is read with true as its default, so the wait ends only once false has
        // actually been written.
        rule.waitUntil(10_000) { !app.getSharedPreferences("notifications", 0).getBoolean("message_sound", true) }
        val token = graph.tokenRefresher.readCachedEntry()!!.accessToken
        assertFalse((graph.authClient.fetchSettings(token) as UserSettings).messageSound)
        assertFalse(SoundPrefs.isEnabled())
    }

    /**
     * Types the code and goes through both confirmation steps; used for the wrong code and then
     * for the right one.
     */
    private fun confirmDeletion(code: String) {
        rule.onNodeWithTag("delete_code").performTextInput(code)
        rule.onNodeWithText("Tovább").performClick()
        rule.onNodeWithText("Fiók végleges törlése").performClick()
    }

    @Test
    fun deletingTheAccountWithTheMailedCodeWipesLocalData() {
        val email = "gizi@example.com"
        rule.openYouTab(email)
        // The sign-in code is kept so the wait below can tell when a new deletion code has been
        // mailed.
        val signInCode = AppTestSupport.server.lastCode(email)
        click("settings_row_Fiók törlése")
        rule.onNodeWithText("Kód kérése").performClick()
        rule.waitUntil(10_000) { AppTestSupport.server.lastCode(email) != signInCode }
        rule.waitForTag("delete_code")
        val code = AppTestSupport.server.lastCode(email)
        // A wrong code is refused by the server: back to the code entry with its error, the account stays.
        confirmDeletion(if (code == "000000") "111111" else "000000")
        rule.waitForText("Hibás kód.")
        // A refused deletion must leave the session in place.
        assertTrue(app.graph.hasSession())
        // Clears the field first, because performTextInput would otherwise add to the wrong code.
        rule.onNodeWithTag("delete_code").performTextClearance()
        confirmDeletion(code)
        rule.waitForTag("signin_email")
        assertFalse(app.graph.hasSession())
        // An empty telnoro_messages preference file shows that the local message data was wiped.
        assertTrue(app.getSharedPreferences("telnoro_messages", 0).all.isEmpty())
        // The wipe forgot the device: signing in again with the address registers new keys.
        rule.signIn(email)
        rule.waitForTag("nav_you")
        // The address gets 100 one-time keys on the server again, showing the new sign-in uploaded
        // fresh keys.
        rule.waitUntil(20_000) { AppTestSupport.server.oneTimeKeyCount(email) == 100 }
    }
}
