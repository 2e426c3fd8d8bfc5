/*
 * Renders ChatList directly, with three summaries that each wrap one message. It checks the row
 * titles, the 2 given for Anna, the failure text on Béla's failed outgoing message, and the
 * search. Typing into the search field narrows the rows to the chat whose message text matches.
 */
package app.telnoro.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.telnoro.messages.ChatMessage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActionCallback
import unnamed.ChatListKt
import unnamed.ChatSummary
import unnamed.DeliveryStatus
import unnamed.Invokable

/** The chat list screen with three chats: titles, the unread badge, the failed state and the search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatListTest {
    /**
     * A bare compose rule on a plain Application hosts the screen without the app's activity or
     * graph.
     */
    @get:Rule
    val rule = createComposeRule()

    /**
     * Fills the constructor's remaining positions with empty lists, zero, null and false. Only id,
     * peer, text, direction, state and time vary.
     */
    private fun message(id: String, peer: String, text: String, outgoing: Boolean, state: DeliveryStatus, at: Long) =
        ChatMessage(id, peer, text, outgoing, state, emptyList<Any>(), 0, null, null, at, emptyList<Any>(),
            null, null, null, false, null, false, null, null)

    @Test
    fun showsChatsWithUnreadBadgeAndFailedStateAndSearchNarrows() {
        val anna = message("1", "anna", "szia", false, DeliveryStatus.Sent, 1_000L)
        val bela = message("2", "bela", "holnap?", true, DeliveryStatus.Failed, 2_000L)
        val cili = message("3", "cili", "rendben", true, DeliveryStatus.Sent, 3_000L)
        val chats = listOf(
            ChatSummary("anna", "Anna", 2, anna, null, listOf(anna)),
            ChatSummary("bela", "Béla", 0, bela, null, listOf(bela)),
            ChatSummary("cili", "Cili", 0, cili, null, listOf(cili)),
        )
        val none = ActionCallback { Unit }
        val ignore = Invokable { Unit }
        rule.setContent {
            // The last two arguments, currentComposer and 0, fill the composer and flags
            // parameters. The callback returning 5_000L yields a time later than all three
            // messages.
            ChatListKt.ChatList(chats, false, none, ignore, none, none, 0f, ActionCallback { 5_000L }, null,
                currentComposer, 0)
        }

        rule.onNodeWithText("Anna").assertExists()
        rule.onNodeWithText("Béla").assertExists()
        rule.onNodeWithText("Cili").assertExists()
        // Matches the 2 passed as the third value of Anna's summary.
        rule.onNodeWithText("2").assertExists()
        // substring lets the failure text sit inside a longer line.
        rule.onNodeWithText("Nem sikerült elküldeni", substring = true).assertExists()

        // Only Béla's message text contains "holnap", so only his row stays. The others must leave
        // no node at all.
        rule.onNodeWithTag("chat_search").performTextInput("holnap")
        rule.onNodeWithText("Béla").assertExists()
        rule.onAllNodesWithText("Anna").assertCountEquals(0)
        rule.onAllNodesWithText("Cili").assertCountEquals(0)
    }
}
