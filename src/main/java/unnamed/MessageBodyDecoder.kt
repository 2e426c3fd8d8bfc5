package unnamed

import app.telnoro.messages.MessageBody
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Opens a stored message payload: [source] decrypts it with the chat key, the plain text is the
 * message body's JSON. A payload that can't be opened or parsed gives null.
 */
class MessageBodyDecoder(private val source: DecoderSource) {
    fun decode(chatId: String?, key: String?, payload: String?, continuation: ContinuationRef): Any? {
        val body: suspend () -> MessageBody? = { decodeNow(chatId, key, payload) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun decodeNow(chatId: String?, key: String?, payload: String?): MessageBody? {
        val plain = source.decrypt(chatId, key, payload) ?: return null
        return runCatching {
            Json.decodeFromString(MessageBody.Companion.serializer() as KSerializer<MessageBody>, plain)
        }.getOrNull()
    }
}
