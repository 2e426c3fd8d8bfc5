package unnamed

import android.content.Context
import android.content.SharedPreferences
import app.telnoro.messages.ChatMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * How far each chat has been read (preferences "chat_read": peer to the time of the newest message
 * seen in the open chat). Incoming messages after that time are unread.
 */
class ReadMarkers(private val prefs: SharedPreferences) {
    private val marks = MutableStateFlow(load())

    /** The read marks, peer to time. */
    val state: StateFlow<Map<String, Long>> = marks.asStateFlow()

    private fun load(): Map<String, Long> =
        prefs.all.mapNotNull { (peer, time) -> (time as? Long)?.let { peer to it } }.toMap()

    /** The chat with peer has been read up to the message time upTo. */
    fun markRead(peer: String, upTo: Long) {
        if ((marks.value[peer] ?: 0L) >= upTo) return
        prefs.edit().putLong(peer, upTo).apply()
        marks.value = marks.value + (peer to upTo)
    }

    /** Peer to its number of unread incoming messages (peers without any are left out). */
    fun unreadCounts(messages: List<ChatMessage>, read: Map<String, Long> = marks.value): Map<String, Int> =
        messages
            .filter { !it.outgoing && it.control == null && (it.timestamp ?: 0L) > (read[it.peer] ?: 0L) }
            .groupingBy { it.peer }
            .eachCount()

    companion object {
        @Volatile
        private var shared: ReadMarkers? = null

        /** The process's read marks. */
        @JvmStatic
        fun of(context: Context): ReadMarkers =
            shared ?: synchronized(this) {
                shared ?: ReadMarkers(context.applicationContext.getSharedPreferences("chat_read", Context.MODE_PRIVATE)).also { shared = it }
            }
    }
}
