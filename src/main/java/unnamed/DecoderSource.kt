package unnamed

/**
 * Decrypts stored message payloads: [decrypt] opens a payload of a chat with its key (null
 * when it can not be opened).
 */
interface DecoderSource {
    suspend fun decrypt(chatId: String?, key: String?, payload: String?): String?
}
