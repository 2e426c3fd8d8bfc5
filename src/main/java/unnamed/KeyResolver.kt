package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/**
 * The keys of chats by key id: [register] keeps one, resolveKey finds it (null when unknown).
 */
object KeyResolver {
    private val keys = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun register(chatId: String, keyId: String, key: String) {
        keys[chatId + "/" + keyId] = key
    }

    @JvmStatic
    fun resolveKey(chatId: String?, keyId: String?, continuation: Continuation<*>): Any? =
        if (chatId == null || keyId == null) null else keys[chatId + "/" + keyId]
}
