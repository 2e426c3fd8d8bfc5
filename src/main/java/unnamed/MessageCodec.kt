package unnamed

import app.telnoro.messages.MessageBody
import kotlinx.serialization.json.Json

/** The message payload codec ChatSync writes and reads message bodies with. */
object MessageCodec {
  /**
   * Writes every field of a body, defaults and nulls included (so "v" is always there, which
   * MessageParser needs to take a payload as versioned); sendMessage then keeps the fields the
   * body's kind may carry.
   */
  @JvmField
  val json: Json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
  }

  /** The body of a decrypted message's text; anything that is no versioned payload is plain text. */
  @JvmStatic
  fun parseBody(text: String): MessageBody = MessageParser.parseMessage(text)
}
